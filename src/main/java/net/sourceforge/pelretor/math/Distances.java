/*
 * Derives a per-vertex figure from a precomputed DistanceMatrix over every pair of the graph's
 * vertices. Each method loops over all vertices, fills a map from graph.createVerticeMap() and
 * returns it.
 */
package net.sourceforge.pelretor.math;

import java.util.Map;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceMatrix;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class Distances {
	/**
	 * Calculates eccentricity for all vertices
	 */
	public static <V extends Vertice, E extends Edge> Map<V, Double> eccentrity(
			ConstGraph<V, E> graph, DistanceMatrix matrix) {
		Map<V, Double> eccentrityMap = graph.createVerticeMap();

		for (V i : graph.getVertices()) {
			// Starts at 0, so the result is the largest distance from i to any vertex, itself
			// included.
			double eccentrity = 0;

			for (V j : graph.getVertices())
				eccentrity = Math.max(eccentrity, matrix.getDistance(i, j).doubleValue());

			eccentrityMap.put(i, eccentrity);
		}

		return eccentrityMap;
	}

	/**
	 * Calculates closeness centrality for all vertices
	 */
	public static <V extends Vertice, E extends Edge> Map<V, Double> closenessCentrality(
			ConstGraph<V, E> graph, DistanceMatrix matrix) {
		Map<V, Double> closenessMap = graph.createVerticeMap();

		for (V v : graph.getVertices()) {
			double closeness = 0;

			// Each other vertex adds 2 to the power of minus its distance: distances 1 and 2 give
			// 0.5 + 0.25 = 0.75.
			for (V t : graph.getVertices())
				if (!v.equals(t))
					closeness += Math.pow(2, -matrix.getDistance(v, t).doubleValue());

			closenessMap.put(v, closeness);
		}

		return closenessMap;
	}

	/**
	 * Calculates betweeness centrality for all vertices
	 */
	public static <V extends Vertice, E extends Edge> Map<V, Double> betweennessCentrality(
			ConstGraph<V, E> graph, DistanceMatrix matrix) {
		Map<V, Double> betweenessMap = graph.createVerticeMap();

		for (V v : graph.getVertices()) {
			double betweeness = 0;

			// The ratio is 1 when d(s,v) + d(v,t) equals d(s,t): distances 1, 2 and 3 give (1 + 2)
			// / 3 = 1, and a longer route through v gives more.
			for (V s : graph.getVertices())
				if (!v.equals(s))
					for (V t : graph.getVertices())
						if (!v.equals(t) && !s.equals(t))
							betweeness += (matrix.getDistance(s, v).doubleValue()
									+ matrix.getDistance(v, t).doubleValue())
									/ matrix.getDistance(s, t).doubleValue();

			betweenessMap.put(v, betweeness);
		}

		return betweenessMap;
	}
}
