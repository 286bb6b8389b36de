/*
 * Reads a complete graph of five collinear cells from generated CSV into a HodgkinGraph and checks
 * the tour that the minimum-spanning-tree heuristic builds from Prim's tree over its length map.
 */
package ixmetec.hodgkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;

import ixmetec.hodgkin.datastructures.HodgkinGraph;
import ixmetec.hodgkin.readers.csv.HodgkinGraphCsvReader;
import net.sourceforge.pelretor.algorithms.MinSpanningTree;
import net.sourceforge.pelretor.algorithms.TravellingSalesman;
import net.sourceforge.pelretor.algorithms.interfaces.TravelingSalesmanPath;

public class TSPTestTest {
	@Test
	public void tourThroughACompleteCellGraph() throws Exception {
		// five cells on a line at x = 0, 1, 2, 4, 7; every pair is an edge of its distance
		int[] x = { 0, 1, 2, 4, 7 };
		StringBuilder csv = new StringBuilder();
		// Starting j after i writes each unordered pair once, ten rows in all; i = 2, j = 4 gives
		// "2,4,5.0,2,0,7,0,Small_Round,Small_Round".
		for (int i = 0; i < x.length; i++)
			for (int j = i + 1; j < x.length; j++)
				csv.append(i + "," + j + "," + (x[j] - x[i]) + ".0," + x[i] + ",0," + x[j] + ",0,Small_Round,Small_Round\n");
		HodgkinGraph g = new HodgkinGraph();
		new HodgkinGraphCsvReader(g).read(new ByteArrayInputStream(csv.toString().getBytes()));

		TravelingSalesmanPath<HodgkinGraph.Vertice, HodgkinGraph.Edge> tour = TravellingSalesman.MinSpanningTreeHeuristic(g,
				MinSpanningTree.Prim(g, g.getLengthMap()));

		List<HodgkinGraph.Edge> path = tour.getPath();
		assertEquals(5, path.size());
		assertTrue(tour.isHamiltonianCircle());
		for (HodgkinGraph.Vertice v : g.getVertices())
			assertEquals(1, tour.getNumVisits(v));
		// The modulo pairs the last edge with the first, so the walk must close into a circle,
		// each edge ending where the next one starts.
		for (int i = 0; i < path.size(); i++)
			assertEquals(g.getEnd(path.get(i)), g.getStart(path.get((i + 1) % path.size())));
		// 14 is 1 + 1 + 2 + 3 + 7, twice the span from 0 to 7, the shortest closed tour through
		// collinear points.
		assertEquals(14.0, tour.getLength());
	}
}
