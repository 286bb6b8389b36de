/*
 * Runs Stoer–Wagner global minimum cut on undirected weighted graphs; the helper checks that the
 * cut set's weights add up to the cut weight and returns both sides, names sorted, with that
 * weight.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.Cut;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class MinCutTest {
	/** The cut's sides and weight, after checking that the cut set's weights add up to it. */
	private static String stoerWagner(String lines) throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), lines);
		Cut<UAdjListGraph.Vertice, UAdjListGraph.Edge> cut = MinCut.StoerWagner(g.graph, g.weights);
		double cutSetWeight = 0;
		for (UAdjListGraph.Edge e : cut.cutSet())
			cutSetWeight += g.weights.get(e);
		assertEquals(cut.cutWeight().doubleValue(), cutSetWeight, 0);
		return g.set(cut.leftSubSet()) + "|" + g.set(cut.rightSubSet()) + " " + cut.cutWeight();
	}

	@Test
	public void countsEachEdgeOnce() throws Exception {
		// Only the d–e edge of weight 1 crosses, and it must be counted once, not from both ends.
		assertEquals("abcd|e 1.0", stoerWagner("a,b,1\nb,c,2\nc,a,3\nc,d,4\nd,e,1"));
	}

	@Test
	public void weighsTheLastCut() throws Exception {
		assertEquals("a|b 5.0", stoerWagner("a,b,5"));
	}

	@Test
	public void recordsAZeroCut() throws Exception {
		// Two separate components are cut at weight 0.
		assertEquals("ab|xy 0.0", stoerWagner("a,b,1\nx,y,1"));
	}

	@Test
	public void joinsTheMostTightlyConnectedNeighbour() throws Exception {
		// b hangs on one edge of 4, cheaper than isolating a (5) or c (6); in the eight-vertex
		// graph the cut crosses 2–3 (3) and 6–7 (1).
		assertEquals("acd|b 4.0", stoerWagner("a,c,2\na,d,3\nb,d,4\nc,d,4"));
		assertEquals("1256|3478 4.0", stoerWagner(
				"1,2,2\n1,5,3\n2,3,3\n2,5,2\n2,6,2\n3,4,4\n3,7,2\n4,7,2\n4,8,2\n5,6,3\n6,7,1\n7,8,3"));
	}
}
