/*
 * Runs Dijkstra from a on an undirected graph with a separate component x–y and checks distances,
 * the path to e and the answers for an unreachable vertex.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceVector;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class SingleSourceShortestPathTest {
	@Test(timeout = 10000)
	public void dijkstraWithEqualDistances() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(),
				"a,b,1\na,c,1\nb,d,2\nc,d,1\nd,e,1\nx,y,1");
		DistanceVector<UAdjListGraph.Vertice, UAdjListGraph.Edge> d = SingleSourceShortestPath.Dijkstra(g.graph, g.weights, g.vertex("a"));

		String distances = "";
		for (String name : new String[] { "a", "b", "c", "d", "e" })
			distances += name + d.getDistanceTo(g.vertex(name)).doubleValue() + " ";
		// d is 2 through c rather than 3 through b, so e is 3 and its path runs through c.
		assertEquals("a0.0 b1.0 c1.0 d2.0 e3.0 ", distances);
		assertEquals("a>c c>d d>e", g.path(d.getPathTo(g.vertex("e"))));
		// Unreachable x has a null distance and an empty path.
		assertNull(d.getDistanceTo(g.vertex("x")));
		assertEquals("", g.path(d.getPathTo(g.vertex("x"))));
	}
}
