/*
 * Computes shortest distances between every pair of vertices with the Floyd–Warshall method over
 * caller-given edge weights. A distance table starts at 0 on the diagonal and Double.MAX_VALUE
 * elsewhere, is seeded with direct edges, then relaxed through each vertex in turn as
 * intermediate. A second table records for each pair one edge on its best path, which the returned
 * matrix uses to rebuild paths recursively.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceMatrix;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class AllPairsShortestPath
{
	public static <V extends Vertice, E extends Edge> DistanceMatrix FloydWarshall(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap)
	{
		Map<V, Map<V, Double>> dist = graph.createVerticeMap();
		Map<V, Map<V, E>> next = graph.createVerticeMap();

		for (V i: graph.getVertices()) {
			dist.put(i, graph.<Double>createVerticeMap());

			for (V j: graph.getVertices()) {
				if (i.equals(j)) {
					dist.get(i).put(j, 0.0d);
				} else {
					dist.get(i).put(j, Double.MAX_VALUE);
				}
			}
			next.put(i, graph.<E>createVerticeMap());
		}

		for (V i: graph.getVertices()) {
			for (E e: graph.getSuccessors(i)) {
				// Of parallel edges the lightest is kept, and a self-loop never beats the 0 diagonal.
				if (weightMap.get(e).doubleValue() >= dist.get(graph.getStart(e)).get(graph.getEnd(e)))
					continue;
				dist.get(graph.getStart(e)).put(graph.getEnd(e), weightMap.get(e).doubleValue());
				next.get(graph.getStart(e)).put(graph.getEnd(e), e);
			}
		}


		for (V k: graph.getVertices()) {
			for (V i: graph.getVertices()) {
				for (V j: graph.getVertices()) {
					Double ik = dist.get(i).get(k);
					Double kj = dist.get(k).get(j);
					Double ij = dist.get(i).get(j);

					if (ik == null)
						ik = Double.MAX_VALUE;
					if (kj == null)
						kj = Double.MAX_VALUE;
					if (ij == null)
						ij = Double.MAX_VALUE;

					// For example dist(i,k)=2 and dist(k,j)=3 beat dist(i,j)=7, so i to j becomes
					// 5 and inherits the edge recorded for k to j, which lies on the new path.
					if (ik + kj < ij) {
						dist.get(i).put(j, ik + kj);
						next.get(i).put(j, next.get(k).get(j));
					}
				}
			}
		}

		return new FloydWarshallDistanceMatrix(graph, dist, next);
	}

	private static class FloydWarshallDistanceMatrix<V extends Vertice, E extends Edge>
		implements DistanceMatrix<V, E>
	{
		private final ConstGraph<V, E> _graph;
		private final Map<V, Map<V, Double>> _dist;
		private final Map<V, Map<V, E>> _next;

		public FloydWarshallDistanceMatrix(ConstGraph<V, E> graph, Map<V, Map<V, Double>> dist, Map<V, Map<V, E>> next)
		{
			_graph = graph;
			_dist = dist;
			_next = next;
		}

		public Number getDistance(V source, V dest)
		{
			return _dist.get(source).get(dest);
		}

		public List<E> getPathTo(V source, V dest)
		{
			ArrayList<E> path = new ArrayList<E>();
			if (_dist.get(source).get(dest).isInfinite())
				return path;
			// The recorded edge splits the path into the part from source to its start, the edge
			// itself, and the part from its end to dest, each solved recursively; a pair with no
			// recorded edge yields an empty list.
			E inter = _next.get(source).get(dest);
			if (inter == null)
				return path;
			path.addAll(getPathTo(source, _graph.getStart(inter)));
			path.add(inter);
			path.addAll(getPathTo(_graph.getEnd(inter), dest));

			return path;
		}
	}
}
