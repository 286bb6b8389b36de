/*
 * Checks the directed BiAdjListGraph: predecessor lists, edge maps made before or after the edges,
 * reuse of a removed vertex's place, edge counts after removals, and removal through the iterators
 * of edges, successors and vertices, with the weights of surviving edges kept.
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

public class BiAdjListGraphTest {
	@Test
	public void edgesAndPredecessors() {
		BiAdjListGraph g = new BiAdjListGraph();
		BiAdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		Map<BiAdjListGraph.Edge, Integer> weights = g.createEdgeMap();
		BiAdjListGraph.Edge ac = g.createEdge(a, c), bc = g.createEdge(b, c), ab = g.createEdge(a, b);
		Map<BiAdjListGraph.Edge, Integer> lateWeights = g.createEdgeMap();
		weights.put(bc, 5);
		lateWeights.put(ab, 6);

		// Each edge is listed at its end as well as at its start: c has a→c and b→c, a has none.
		assertEquals(new HashSet<>(Set.of(ac, bc)), new HashSet<>(g.getPredecessors(c)));
		assertEquals(Set.of(ab), new HashSet<>(g.getPredecessors(b)));
		assertEquals(0, g.getPredecessors(a).size());
		assertEquals(ac, g.getEdge(a, c));
		assertNull(g.getEdge(c, a));
		assertEquals(Integer.valueOf(5), weights.get(g.getEdge(b, c)));
		assertEquals(Integer.valueOf(6), lateWeights.get(g.getEdge(a, b)));
	}

	@Test
	public void removedVerticeSlotIsReusedWithItsValueCleared() {
		BiAdjListGraph g = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> names = g.createVerticeMap();
		BiAdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		names.put(b, "b");
		g.createEdge(a, b);
		g.createEdge(b, c);
		g.removeVertice(b);

		BiAdjListGraph.Vertice d = g.createVertice();
		// d takes b's freed place and compares equal to it, yet the old "b" value is gone and b's
		// edges no longer show at a or c.
		assertEquals(b, d);
		assertFalse(names.containsKey(d));
		assertEquals(3, g.getVertices().size());
		assertEquals(0, g.getSuccessors(a).size());
		assertEquals(0, g.getPredecessors(c).size());
	}

	@Test
	public void removalCountsTheEdgesDown() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b,1\nb,c,2\nc,d,3\nd,a,4\na,c,5");
		g.graph.removeVertice(g.vertex("b"));

		// Removing b takes a→b and b→c with it, leaving 3 of the 5 edges.
		assertEquals(3, g.graph.getEdges().size());
		assertEquals("a>c c>d d>a", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(5), g.weights.get(g.edge("a", "c")));
		assertEquals(Integer.valueOf(3), g.weights.get(g.edge("c", "d")));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("d", "a")));

		g.graph.removeEdge(g.edge("a", "c"));
		assertEquals(2, g.graph.getEdges().size());
		assertEquals("c>d d>a", g.path(g.graph.getEdges()));
		assertEquals(Integer.valueOf(4), g.weights.get(g.edge("d", "a")));
	}

	@Test
	public void iteratorsRemoveTheElementTheyReturned() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b,1\na,c,2\na,d,3\nb,c,4\nc,d,5");
		// The two next() calls return a→b and a→c, as the remaining a>d b>c c>d shows; remove()
		// deletes a→c from the graph itself, not just from the iteration.
		Iterator<BiAdjListGraph.Edge> edges = g.graph.getEdges().iterator();
		edges.next();
		edges.next();
		edges.remove();
		ArrayList<BiAdjListGraph.Edge> rest = new ArrayList<>();
		edges.forEachRemaining(rest::add);
		assertEquals("a>d b>c c>d", g.path(rest));
		assertNull(g.edge("a", "c"));
		assertEquals(Integer.valueOf(3), g.weights.get(g.edge("a", "d")));

		Iterator<BiAdjListGraph.Edge> successors = g.graph.getSuccessors(g.vertex("a")).iterator();
		successors.next();
		successors.remove();
		// The lambda wraps the partly used iterator as an Iterable, so only a→d, after the removed
		// a→b, is printed.
		assertEquals("a>d", g.path(() -> successors));
		assertNull(g.edge("a", "b"));

		Iterator<BiAdjListGraph.Vertice> vertices = g.graph.getVertices().iterator();
		vertices.next();
		vertices.next();
		// Removes b, the second vertex; the following next() still continues with c.
		vertices.remove();
		assertEquals("c", g.names.get(vertices.next()));
		assertEquals("acd", g.set(g.graph.getVertices()));
	}
}
