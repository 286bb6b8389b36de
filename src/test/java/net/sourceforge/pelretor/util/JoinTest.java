/*
 * Merges vertices a and b with Join.JoinVertices and checks the resulting graph. The visitor
 * overrides only the callbacks each case needs, to follow which edges are combined, carried over
 * or left inside the merged vertex.
 */
package net.sourceforge.pelretor.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class JoinTest {
	@Test
	public void joinVerticesMergesTwoVertices() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b,1\na,c,2\nb,c,3\nd,b,4");
		Map<BiAdjListGraph.Edge, Integer> w = g.weights;
		// From a→b 1, a→c 2, b→c 3 and d→b 4: a→b falls inside the merge, a→c and b→c become one
		// edge to c, and d→b moves to the new vertex.
		BiAdjListGraph.Vertice ab = Join.JoinVertices((BiAdjListGraph) g.graph, g.vertex("a"), g.vertex("b"),
				new JoinVerticeVisitor<BiAdjListGraph.Vertice, BiAdjListGraph.Edge>() {
					public void joinEdge(BiAdjListGraph.Edge e1, BiAdjListGraph.Edge e2, BiAdjListGraph.Edge joinedEdge) {
						w.put(joinedEdge, w.get(e1) + w.get(e2));
					}

					public void singleEdge(BiAdjListGraph.Edge e, BiAdjListGraph.Edge transferredEdge) {
						w.put(transferredEdge, w.get(e));
					}
				});
		// The merged vertex has no name until one is put here, and path needs it.
		g.names.put(ab, "ab");

		assertEquals(3, g.graph.getVertices().size());
		assertEquals(2, g.graph.getEdges().size());
		assertEquals("d>ab ab>c", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), w.get(g.edge("d", "ab")));
		// The joined edge carries 2 + 3 through joinEdge, while d's edge keeps its 4 through
		// singleEdge.
		assertEquals(Integer.valueOf(5), w.get(g.edge("ab", "c")));
	}

	@Test
	public void aSelfLoopStaysInsideTheMergedVertex() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,a,1\na,c,2\nb,c,3");
		ArrayList<BiAdjListGraph.Edge> inner = new ArrayList<>();
		BiAdjListGraph.Vertice ab = Join.JoinVertices((BiAdjListGraph) g.graph, g.vertex("a"), g.vertex("b"),
				new JoinVerticeVisitor<BiAdjListGraph.Vertice, BiAdjListGraph.Edge>() {
					public void innerEdge(BiAdjListGraph.Edge e) {
						inner.add(e);
					}
				});
		g.names.put(ab, "ab");

		// Only the self-loop a→a is reported as inner; the two edges to c merge into one.
		assertEquals(1, inner.size());
		assertEquals(2, g.graph.getVertices().size());
		assertEquals("ab>c", g.path(g.graph.getEdges()));
	}
}
