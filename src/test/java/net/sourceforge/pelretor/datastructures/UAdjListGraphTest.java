package net.sourceforge.pelretor.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import net.sourceforge.pelretor.readers.CsvGraph;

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

	@Test
	public void removalCountsTheEdgesDown() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b,1\nb,c,2\nc,d,3\nd,a,4");
		g.graph.removeVertice(g.vertex("b"));

		assertEquals(2, g.graph.getEdges().size());
		assertEquals("a>d c>d", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("a", "d")));
		assertEquals(Integer.valueOf(3), g.weights.get(g.edge("d", "c")));

		g.graph.removeEdge(g.edge("d", "c"));
		assertEquals(1, g.graph.getEdges().size());
		assertEquals("a>d", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("d", "a")));
	}
}
