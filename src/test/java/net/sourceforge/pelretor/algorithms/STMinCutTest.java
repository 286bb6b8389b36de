/*
 * Derives the s–t minimum cut from MaxFlowTest's Ford–Fulkerson flow and checks the sides, cut
 * edges and weight, which equals the maximum flow in both networks.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.Cut;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class STMinCutTest {
	private static String maxFlowMinCut(String network) throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), network);
		Cut<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> cut = STMinCut.MaxFlowMinCut(g.graph, g.weights,
				MaxFlowTest.fordFulkerson(g), g.vertex("s"), g.vertex("t"));
		return g.set(cut.leftSubSet()) + "|" + g.set(cut.rightSubSet()) + " " + g.path(cut.cutSet()) + " " + cut.cutWeight();
	}

	@Test
	public void theCutThatTheMaximumFlowLeaves() throws Exception {
		assertEquals("s|abt s>a s>b 6.0", maxFlowMinCut(MaxFlowTest.N1));
		// In N2 the cut keeps a with s and crosses s→b (1) and a→t (2), 3 in all.
		assertEquals("as|bt s>b a>t 3.0", maxFlowMinCut(MaxFlowTest.N2));
	}
}
