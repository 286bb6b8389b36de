package net.sourceforge.pelretor.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class UAdjListGraphTest {
	@Test
	public void anEdgeReadsTheSameFromBothEnds() {
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Edge, Integer> early = g.createEdgeMap();
		UAdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		UAdjListGraph.Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c);
		Map<UAdjListGraph.Edge, Integer> late = g.createEdgeMap();
		early.put(ab, 1);
		late.put(g.getEdge(c, b), 2);

		assertEquals(Integer.valueOf(1), early.get(g.getEdge(b, a)));
		assertEquals(Integer.valueOf(2), late.get(bc));
		assertEquals(a, g.getEnd(g.getEdge(b, a)));
		assertEquals(ab, g.getEdge(b, a));
		assertEquals(new HashSet<>(Set.of(ab, bc)), new HashSet<>(g.getNeighbours(b)));
		assertEquals(2, g.getEdges().size());
	}

	@Test
	public void removedVerticeSlotIsReusedWithItsValueCleared() {
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Vertice, String> names = g.createVerticeMap();
		UAdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		names.put(b, "b");
		g.createEdge(a, b);
		g.createEdge(b, c);
		g.removeVertice(b);

		UAdjListGraph.Vertice d = g.createVertice();
		assertEquals(b, d);
		assertFalse(names.containsKey(d));
		assertEquals(3, g.getVertices().size());
		assertEquals(0, g.getNeighbours(a).size());
		assertEquals(0, g.getNeighbours(c).size());
	}
}
