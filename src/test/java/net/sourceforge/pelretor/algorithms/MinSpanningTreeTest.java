/*
 * Runs Prim on a graph with tied weights: both weight-1 edges and one weight-2 edge to d give 4,
 * leaving out a–c, and the tree's root is expected to be a.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class MinSpanningTreeTest {
	@Test
	public void primWithEqualWeights() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b,1\na,c,2\nb,c,1\nb,d,2");
		SpanningTree<UAdjListGraph.Vertice, UAdjListGraph.Edge> tree = MinSpanningTree.Prim((UAdjListGraph) g.graph, g.weights);

		assertEquals(4.0, tree.getWeight());
		assertEquals("a>b b>c b>d", g.path(tree.getEdges()));
		assertEquals(g.vertex("a"), tree.getRoot());
	}
}
