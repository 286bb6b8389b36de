/*
 * Checks Connectivity: createGraph joins points lying within a distance bound and records their
 * lengths, and findLengthConnecivityThreshold must return a value at or just below the least bound
 * that keeps a graph connected, which equals the longest edge of a minimum spanning tree.
 */
package ixmetec.hodgkin.randomtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.MinSpanningTree;
import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;

public class ConnectivityTests {
	/**
	 * Indexes points by x, then y, to their position in xy; points sharing an x share one inner
	 * map, and a repeated (x, y) keeps only its last index.
	 */
	private static TreeMap<Double, TreeMap<Double, Integer>> points(double[][] xy) {
		TreeMap<Double, TreeMap<Double, Integer>> points = new TreeMap<>();
		for (int i = 0; i < xy.length; i++)
			points.computeIfAbsent(xy[i][0], x -> new TreeMap<>()).put(xy[i][1], i);
		return points;
	}

	@Test
	public void createGraphJoinsThePointsWithinTheDistance() {
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Edge, Double> lengths = g.createEdgeMap();
		// Under bound 0.45, pairs 0–1 (0.3) and 1–2 (0.4) join, 0–2 (0.5) does not, and point 3,
		// about 0.92 from its nearest neighbour, gets no vertex at all.
		HashMap<Integer, UAdjListGraph.Vertice> v = Connectivity.createGraph(
				points(new double[][] { { 0, 0 }, { 0.3, 0 }, { 0.3, 0.4 }, { 1, 1 } }), 0.45, g, lengths);

		assertEquals(3, v.size());
		assertEquals(2, g.getEdges().size());
		assertEquals(0.3, lengths.get(g.getEdge(v.get(0), v.get(1))), 1e-12);
		assertEquals(0.4, lengths.get(g.getEdge(v.get(2), v.get(1))), 1e-12);
		assertNull(g.getEdge(v.get(0), v.get(2)));
		assertNull(g.getEdge(v.get(0), v.get(0)));
		assertNull(v.get(3));
	}

	@Test
	public void thresholdLiesAboveAMidpointThatAddsNoEdge() {
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Edge, Double> lengths = g.createEdgeMap();
		UAdjListGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		lengths.put(g.createEdge(a, b), 0.1);
		lengths.put(g.createEdge(b, c), 0.9);

		// A midpoint of 0.5 joins only a and b, so the result must rise past it toward 0.9, the
		// length that first connects c; the last argument equals the edge count here, as in the
		// test below.
		double r = Connectivity.findLengthConnecivityThreshold(g, lengths, 0.0, 1.0, 2);
		assertTrue(r + " > 0.9", r <= 0.9);
		assertEquals(0.9, r, 0.03);
	}

	@Test
	public void thresholdIsTheLongestSpanningTreeEdge() {
		// A fixed seed makes the 300 points, and so the expected threshold, the same on every run.
		int n = 300;
		Random random = new Random(7);
		double[][] xy = new double[n][];
		for (int i = 0; i < n; i++)
			xy[i] = new double[] { random.nextDouble(), random.nextDouble() };
		double maxDistance = Connectivity.maxDistance(n, 0.99);
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Edge, Double> lengths = g.createEdgeMap();
		Connectivity.createGraph(points(xy), maxDistance, g, lengths);

		double r = Connectivity.findLengthConnecivityThreshold(g, lengths, 0.0, maxDistance, g.getEdges().size());

		SpanningTree<UAdjListGraph.Vertice, UAdjListGraph.Edge> tree = MinSpanningTree.Prim(g, lengths);
		// n − 1 tree edges show that the bound from maxDistance left this particular point set
		// connected.
		assertEquals(n - 1, tree.getEdges().size());
		double longest = 0;
		for (UAdjListGraph.Edge e : tree.getEdges())
			longest = Math.max(longest, lengths.get(e));
		assertTrue(r + " > " + longest, r <= longest);
		assertEquals(longest, r, 1e-3);
	}
}
