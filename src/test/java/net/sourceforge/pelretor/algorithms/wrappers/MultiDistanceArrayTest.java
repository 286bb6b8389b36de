/*
 * Subclasses MultiDistanceArray to answer each source with Dijkstra and counts the calls, checking
 * that a source's distance vector is computed once and reused for later queries from it.
 */
package net.sourceforge.pelretor.algorithms.wrappers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.SingleSourceShortestPath;
import net.sourceforge.pelretor.algorithms.interfaces.DistanceVector;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class MultiDistanceArrayTest {
	@Test
	public void keepsOneVectorPerSource() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b,2\nb,c,3\na,c,7");
		// A one-element array lets the anonymous class change the count, because captured locals
		// must be effectively final.
		int[] computed = { 0 };
		MultiDistanceArray<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> array = new MultiDistanceArray<>(g.graph) {
			@Override
			public DistanceVector getDistanceVector(BiAdjListGraph.Vertice source) {
				computed[0]++;
				return SingleSourceShortestPath.Dijkstra(g.graph, g.weights, source);
			}
		};

		// a to c is 2 + 3 = 5 through b, less than the direct 7.
		assertEquals(5.0, array.getDistance(g.vertex("a"), g.vertex("c")));
		assertEquals("a>b b>c", g.path(array.getPathTo(g.vertex("a"), g.vertex("c"))));
		assertEquals(1, computed[0]);
		assertEquals(3.0, array.getDistance(g.vertex("b"), g.vertex("c")));
		assertEquals(2, computed[0]);
	}
}
