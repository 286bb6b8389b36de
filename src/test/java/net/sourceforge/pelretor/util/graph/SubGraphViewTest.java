/*
 * Builds the graph a–b, b–c, c–a, a–d and wraps it in intersection views that keep only the
 * vertices a, b, c and a chosen edge subset. It checks that edge lists, adjacency and lookups
 * leave out whatever either set excludes.
 */
package net.sourceforge.pelretor.util.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class SubGraphViewTest {
	@Test
	public void intersectionBiGraphViewHidesWhatIsOutsideItsSets() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b\nb,c\nc,a\na,d");
		Set<BiAdjListGraph.Vertice> vertices = new HashSet<>(Set.of(g.vertex("a"), g.vertex("b"), g.vertex("c")));
		Set<BiAdjListGraph.Edge> edges = new HashSet<>(g.graph.getEdges());
		// c→a is hidden by the edge set and a→d by d lying outside the vertex set, which leaves
		// a→b and b→c.
		edges.remove(g.edge("c", "a"));
		IntersectionBiGraphView<BiAdjListGraph, BiAdjListGraph.Vertice, BiAdjListGraph.Edge> view = new IntersectionBiGraphView<>(
				(BiAdjListGraph) g.graph, vertices, edges);

		assertEquals("abc", g.set(view.getVertices()));
		assertEquals("a>b b>c", g.path(view.getEdges()));
		assertEquals("a>b", g.path(view.getSuccessors(g.vertex("a"))));
		// a's only incoming edge, c→a, is hidden.
		assertEquals("", g.path(view.getPredecessors(g.vertex("a"))));
		assertEquals("a>b", g.path(view.getPredecessors(g.vertex("b"))));
		assertNull(view.getEdge(g.vertex("c"), g.vertex("a")));
		assertNull(view.getEdge(g.vertex("a"), g.vertex("d")));
		assertEquals(g.edge("b", "c"), view.getEdge(g.vertex("b"), g.vertex("c")));
	}

	@Test
	public void intersectionUGraphViewHidesNeighboursOutsideItsSets() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b\nb,c\nc,a\na,d");
		Set<UAdjListGraph.Vertice> vertices = new HashSet<>(Set.of(g.vertex("a"), g.vertex("b"), g.vertex("c")));
		Set<UAdjListGraph.Edge> edges = new HashSet<>(g.graph.getEdges());
		// Here b–c is dropped, so of a's three edges only those to b and c stay visible.
		edges.remove(g.edge("b", "c"));
		IntersectionUGraphView<UAdjListGraph, UAdjListGraph.Vertice, UAdjListGraph.Edge> view = new IntersectionUGraphView<>(
				(UAdjListGraph) g.graph, vertices, edges);

		// Each expected edge string starts at the queried vertex, so c–a reads a>c from a and c>a
		// from c.
		assertEquals("a>b a>c", g.path(view.getNeighbours(g.vertex("a"))));
		assertEquals("c>a", g.path(view.getNeighbours(g.vertex("c"))));
		// Only a–b and c–a remain; a–d is left out because of d.
		assertEquals(2, view.getEdges().size());
		assertNull(view.getEdge(g.vertex("c"), g.vertex("b")));
	}
}
