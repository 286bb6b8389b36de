/*
 * Runs Floyd–Warshall on directed weighted graphs read from start,end,weight rows and checks
 * distances and reconstructed paths, including unreachable pairs, parallel edges and self-loops.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceMatrix;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class AllPairsShortestPathTest {
	@Test
	public void floydWarshallDistancesAndPaths() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(),
				"a,b,1\nb,c,2\na,c,5\nc,d,1\nd,b,1");
		DistanceMatrix<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> m = AllPairsShortestPath.FloydWarshall(g.graph, g.weights);

		// a to c costs 1 + 2 = 3 through b, less than the direct 5; a to d adds c→d for 4, and c
		// to b goes c→d→b for 2.
		assertEquals(3.0, m.getDistance(g.vertex("a"), g.vertex("c")));
		assertEquals("a>b b>c", g.path(m.getPathTo(g.vertex("a"), g.vertex("c"))));
		assertEquals(4.0, m.getDistance(g.vertex("a"), g.vertex("d")));
		assertEquals("a>b b>c c>d", g.path(m.getPathTo(g.vertex("a"), g.vertex("d"))));
		assertEquals("c>d d>b", g.path(m.getPathTo(g.vertex("c"), g.vertex("b"))));
		assertEquals(0.0, m.getDistance(g.vertex("b"), g.vertex("b")));
		// No edge enters a, so d cannot reach it: the distance stays Double.MAX_VALUE and the path
		// is empty.
		assertEquals(Double.MAX_VALUE, m.getDistance(g.vertex("d"), g.vertex("a")));
		assertEquals("", g.path(m.getPathTo(g.vertex("d"), g.vertex("a"))));
	}

	@Test
	public void parallelEdgesKeepTheLightestAndSelfLoopsTheZeroDiagonal() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(),
				"a,b,2\na,b,5\na,a,1\nb,c,1");
		DistanceMatrix<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> m = AllPairsShortestPath.FloydWarshall(g.graph, g.weights);

		// Of the parallel a→b edges the 2 wins over the 5, the self-loop of 1 leaves a's distance
		// to itself at 0, and a to c is 2 + 1 = 3.
		assertEquals(2.0, m.getDistance(g.vertex("a"), g.vertex("b")));
		assertEquals(3.0, m.getDistance(g.vertex("a"), g.vertex("c")));
		assertEquals(0.0, m.getDistance(g.vertex("a"), g.vertex("a")));
		assertEquals("a>b b>c", g.path(m.getPathTo(g.vertex("a"), g.vertex("c"))));
		assertEquals("", g.path(m.getPathTo(g.vertex("a"), g.vertex("a"))));
	}
}
