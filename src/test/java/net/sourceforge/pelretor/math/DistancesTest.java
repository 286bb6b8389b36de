/*
 * Runs Floyd–Warshall on the undirected unit-weight path a–b–c and checks the per-vertex
 * eccentricity, closeness and betweenness that Distances derives from that one distance matrix,
 * comparing end vertex a with middle vertex b.
 */
package net.sourceforge.pelretor.math;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.AllPairsShortestPath;
import net.sourceforge.pelretor.algorithms.interfaces.DistanceMatrix;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class DistancesTest {
	@Test
	public void measuresOfAPath() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b,1\nb,c,1");
		// CsvGraph reads the third column into g.weights, which serves here as the edge lengths.
		DistanceMatrix<UAdjListGraph.Vertice, UAdjListGraph.Edge> m = AllPairsShortestPath.FloydWarshall(g.graph, g.weights);
		UAdjListGraph.Vertice a = g.vertex("a"), b = g.vertex("b");

		Map<UAdjListGraph.Vertice, Double> eccentrity = Distances.eccentrity(g.graph, m);
		// Eccentricity is the largest distance: a reaches c in two unit edges, while b reaches
		// either end in one.
		assertEquals(2.0, eccentrity.get(a), 0);
		assertEquals(1.0, eccentrity.get(b), 0);
		Map<UAdjListGraph.Vertice, Double> closeness = Distances.closenessCentrality(g.graph, m);
		assertEquals(0.75, closeness.get(a), 0);
		assertEquals(1.0, closeness.get(b), 0);
		Map<UAdjListGraph.Vertice, Double> betweenness = Distances.betweennessCentrality(g.graph, m);
		assertEquals(6.0, betweenness.get(a), 0);
		assertEquals(2.0, betweenness.get(b), 0);
	}
}
