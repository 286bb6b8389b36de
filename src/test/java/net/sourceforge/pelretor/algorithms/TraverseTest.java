/*
 * Runs depth-first search with a DFSRandomPathVisitor aimed at one target on a directed graph; the
 * search returns whether the target was reached, and the visitor keeps the path to it.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.util.DFSRandomPathVisitor;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class TraverseTest {
	@Test
	public void randomPathVisitorFindsThePathToItsTarget() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b\nb,c\na,d\nd,e\nx,a");
		DFSRandomPathVisitor<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> visitor = new DFSRandomPathVisitor<>(g.vertex("e"));

		assertTrue(Traverse.depthFirstSearch(g.graph, g.vertex("a"), visitor));
		// Only a→d→e reaches e; a→b→c ends without it.
		assertEquals("a>d d>e", g.path(visitor.getPath()));

		DFSRandomPathVisitor<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> unreachable = new DFSRandomPathVisitor<>(g.vertex("x"));
		// x only points into a, so it is unreachable from a and the path stays empty.
		assertFalse(Traverse.depthFirstSearch(g.graph, g.vertex("a"), unreachable));
		assertTrue(unreachable.getPath().isEmpty());

		// The same visitor, once it has found its target, starts the next search afresh.
		assertFalse(Traverse.depthFirstSearch(g.graph, g.vertex("c"), visitor));
	}
}
