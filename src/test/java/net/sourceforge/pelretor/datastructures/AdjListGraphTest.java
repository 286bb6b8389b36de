/*
 * Checks that vertex and edge maps of a directed AdjListGraph hold values whether they were made
 * before or after the elements they key, and that edges are found only in their own direction.
 */
package net.sourceforge.pelretor.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

public class AdjListGraphTest {
	@Test
	public void mapsMadeBeforeAndAfterEdgesHoldTheirValues() {
		AdjListGraph g = new AdjListGraph();
		Map<AdjListGraph.Vertice, String> early = g.createVerticeMap();
		Map<AdjListGraph.Edge, Integer> earlyEdges = g.createEdgeMap();
		AdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		AdjListGraph.Edge ab = g.createEdge(a, b), ac = g.createEdge(a, c);
		Map<AdjListGraph.Vertice, String> late = g.createVerticeMap();
		Map<AdjListGraph.Edge, Integer> lateEdges = g.createEdgeMap();
		AdjListGraph.Edge cb = g.createEdge(c, b);
		early.put(a, "a");
		late.put(c, "c");
		earlyEdges.put(ab, 1);
		earlyEdges.put(cb, 2);
		lateEdges.put(ac, 3);
		lateEdges.put(cb, 4);

		assertEquals("a", early.get(a));
		assertEquals("c", late.get(c));
		// Maps start empty: late holds only what was put into it, not a's entry in early.
		assertNull(late.get(a));
		assertEquals(Integer.valueOf(1), earlyEdges.get(g.getEdge(a, b)));
		assertEquals(Integer.valueOf(2), earlyEdges.get(cb));
		assertNull(earlyEdges.get(ac));
		assertEquals(Integer.valueOf(3), lateEdges.get(ac));
		assertEquals(Integer.valueOf(4), lateEdges.get(g.getEdge(c, b)));
		assertEquals(b, g.getEnd(g.getEdge(c, b)));
		// c→b exists but b→c was never made, so the lookup is null.
		assertNull(g.getEdge(b, c));
		assertEquals(3, g.getVertices().size());
		assertEquals(3, g.getEdges().size());
	}
}
