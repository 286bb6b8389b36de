package net.sourceforge.pelretor.algorithms;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceVector;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * class for single source shortest paths problem
 *
 */

public class SingleSourceShortestPath {
	/**
	 * Only used for graphs with nonnegative weights.
	 * Using Dijkstra's algorithm.
	 * @param graph
	 * @param weightMap
	 * @return a DistanceVector
	 */
	public static <V extends Vertice, E extends Edge> DistanceVector Dijkstra(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap, V source) {
		Map<V, E> previousMap = graph.createVerticeMap();
		// Only reached vertices have an entry. A missing key means no distance is known yet.
		Map<V, Number> distanceMap = graph.createVerticeMap();
		// Stored as an Integer. Every read goes through doubleValue(), so Integer and Double
		// values can mix.
		distanceMap.put(source, 0); // distance to source vertex = 0
		// setup comparator based on distances
		DistanceComparator comp = new DistanceComparator(distanceMap);
		TreeSet<V> q = new TreeSet<V>(comp);
		// Every vertice is queued, reachable or not. Vertices without a distance sort after all
		// that have one.
		q.addAll(graph.getVertices());
		while (!q.isEmpty()) {
			V minV = q.first();
			q.remove(minV);
			// update minV's neighbors
			for (E edge : graph.getSuccessors(minV)) {
				V endV = graph.getEnd(edge);
				// If minV has no distance, every remaining vertice is unreachable, and its edges
				// are skipped.
				if (distanceMap.containsKey(minV)) {
					double alternativeDist = distanceMap.get(minV).doubleValue() + weightMap.get(edge).doubleValue();
					if (!distanceMap.containsKey(endV) || alternativeDist < distanceMap.get(endV).doubleValue()) {
						// Update distance of ending vertex
						q.remove(endV);
						distanceMap.put(endV, alternativeDist);
						q.add(endV);
						
						previousMap.put(endV, edge);
					}
				}
			}
		}
		
		return new DijkstraDistanceVector(graph, source, previousMap, distanceMap);
	}
	
	// result class for Dijkstra(); implements DistanceVector
	private static class DijkstraDistanceVector<V extends Vertice, E extends Edge> implements DistanceVector<V, E> {
		
		private final ConstGraph<V, E> _graph;
		private final V _source;
		private final Map<V, E> _previousMap;
		private final Map<V, Number> _distanceMap;
		
		public DijkstraDistanceVector(ConstGraph<V, E> graph, V source, Map previousMap, Map<V, Number> distanceMap) {
			_graph = graph;
			_source = source;
			_previousMap = previousMap;
			_distanceMap = distanceMap;
		}
		
		/**
		 * get source Vertice of a distance vector
		 */
		public V getSource() {
			return _source;
		}

		public Number getDistanceTo(V dest) {
			// Null for vertices never reached.
			return _distanceMap.get(dest);
		}

		public List<E> getPathTo(V dest) {
			// trace down 'previous' map
			ArrayList<E> path = new ArrayList<E>();
			V currentV = dest;
			// The source and unreached vertices have no entry, so their path is empty.
			while (_previousMap.containsKey(currentV)) {
				E e = _previousMap.get(currentV);
				path.add(0, e);
				currentV = _graph.getStart(e);
			}
			return path;
		}
		
	}


	//Comparator class for vertices.
	// minimum is first smallest distance
	private static class DistanceComparator<V extends Vertice, E extends Edge> implements Comparator<V> {
		private Map<V, Number> _distances = null;
		
		DistanceComparator(Map<V, Number> distances) {
			_distances = distances;
		}
		
		public int compare(V v1, V v2) {
			if ( (_distances.containsKey(v1) && !_distances.containsKey(v2)) ||
			     (_distances.containsKey(v1) && _distances.containsKey(v2) && _distances.get(v1).doubleValue() < _distances.get(v2).doubleValue())
			) {
				// v1 has distances and v2 doesn't, therefore v1 is smaller
				// or both have distances and v1's distance < v2's distance
				return -1;
			} else if ( (!_distances.containsKey(v1) && _distances.containsKey(v2) ) ||
			            (_distances.containsKey(v1) && _distances.containsKey(v2) && _distances.get(v1).doubleValue() > _distances.get(v2).doubleValue())
			) {
				return 1;
			} else if (!(v1.equals(v2))) {
				// Distinct vertices at equal distance never compare as 0, so the TreeSet keeps
				// them all; the hash codes order them the same way every time.
				return v1.hashCode() < v2.hashCode() ? -1 : 1;
			} else {
				return 0;
			}
		}
	}
}
