/*
 * Checks the undirected UAdjListGraph: an edge is one element whichever end looks it up, removing
 * a vertex drops its edges and frees its place for reuse, and removal through an iterator or a map
 * entry takes both directions of an edge at once.
 */
package net.sourceforge.pelretor.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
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

		// The value put under a→b is read back through b→a, and the one put under c→b through b→c,
		// in maps made before and after the edges.
		assertEquals(Integer.valueOf(1), early.get(g.getEdge(b, a)));
		assertEquals(Integer.valueOf(2), late.get(bc));
		// getEdge(b, a) equals ab yet ends at a, so an edge's start and end follow the end it was
		// looked up from.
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
		// d takes b's freed place with its old value cleared, and a and c lose their edges to b.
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

		// Removing b from the square a–b–c–d leaves a–d and c–d; weights are found from either
		// end.
		assertEquals(2, g.graph.getEdges().size());
		assertEquals("a>d c>d", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("a", "d")));
		assertEquals(Integer.valueOf(3), g.weights.get(g.edge("d", "c")));

		g.graph.removeEdge(g.edge("d", "c"));
		assertEquals(1, g.graph.getEdges().size());
		assertEquals("a>d", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("d", "a")));
	}

	@Test
	public void iteratorsRemoveTheEdgeTheyReturnedAndMapsForgetBothCopies() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b,1\na,c,2\na,d,3\nb,c,4");
		Iterator<UAdjListGraph.Edge> edges = g.graph.getEdges().iterator();
		edges.next();
		edges.next();
		// Each edge is iterated once, not once per end: after a–b and a–c, remove() deletes a–c,
		// and c→a is gone too.
		edges.remove();
		ArrayList<UAdjListGraph.Edge> rest = new ArrayList<>();
		edges.forEachRemaining(rest::add);
		assertEquals("a>d b>c", g.path(rest));
		assertNull(g.edge("c", "a"));

		Iterator<UAdjListGraph.Edge> neighbours = ((UAdjListGraph) g.graph).getNeighbours(g.vertex("b")).iterator();
		neighbours.next();
		neighbours.remove();
		assertEquals("b>c", g.path(() -> neighbours));
		assertNull(g.edge("a", "b"));
		assertEquals("a>d b>c", g.path(g.graph.getEdges()));

		// Removing the weight under b→c also clears it under c→b, while d–a keeps its 3.
		g.weights.remove(g.edge("b", "c"));
		assertNull(g.weights.get(g.edge("c", "b")));
		assertEquals(Integer.valueOf(3), g.weights.get(g.edge("d", "a")));
	}
}
