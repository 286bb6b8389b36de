/*
 * Runs the spanning-tree tour heuristic on four points of a line weighted |i − j|: Prim's chain
 * a–b–c–d weighs 3, and the tour a>d d>c c>b b>a costs 3 + 1 + 1 + 1 = 6, twice the tree.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.TravelingSalesmanPath;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class TravellingSalesmanTest {
	@Test
	public void tourOnACompleteGraph() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(),
				"a,b,1\na,c,2\na,d,3\nb,c,1\nb,d,2\nc,d,1");
		UAdjListGraph graph = (UAdjListGraph) g.graph;
		TravelingSalesmanPath<UAdjListGraph.Vertice, UAdjListGraph.Edge> tour = TravellingSalesman.MinSpanningTreeHeuristic(
				graph, MinSpanningTree.Prim(graph, g.weights));

		assertEquals("a>d d>c c>b b>a", g.path(tour.getPath()));
		assertEquals(6.0, tour.getLength());
		assertTrue(tour.isHamiltonianCircle());
	}
}
