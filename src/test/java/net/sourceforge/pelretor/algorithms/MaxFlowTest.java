/*
 * Runs Ford–Fulkerson from s to t on two small networks, one of one-way arcs and one of links
 * usable both ways, and checks the flow value and the flow on single arcs.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.Flow;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class MaxFlowTest {
	/** One-way arcs, each with its reverse arc at capacity 0. */
	static final String N1 = "s,a,4\ns,b,2\na,b,3\nb,a,1\na,t,5\nb,t,8\na,s,0\nb,s,0\nt,a,0\nt,b,0";
	/** Undirected links, each with the same capacity both ways. */
	static final String N2 = "s,a,3\na,s,3\na,t,2\nt,a,2\ns,b,1\nb,s,1\nb,t,4\nt,b,4";

	/**
	 * Package-visible so STMinCutTest can derive its cuts from the same flow.
	 */
	static Flow<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> fordFulkerson(CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g) {
		return MaxFlow.FordFulkerson(g.graph, g.weights, g.vertex("s"), g.vertex("t"));
	}

	@Test
	public void fordFulkersonOnOneWayArcs() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), N1);
		Flow<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> flow = fordFulkerson(g);

		// s has only 4 + 2 = 6 capacity going out, and a and b can pass all of it on, so 6 is
		// reached with s→a full at 4.
		assertEquals(6.0, flow.getFlow());
		assertEquals(4.0, flow.getFlowAt(g.edge("s", "a")).doubleValue(), 0);
	}

	@Test
	public void fordFulkersonOnUndirectedLinks() throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), N2);
		Flow<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> flow = fordFulkerson(g);

		assertEquals(3.0, flow.getFlow());
		assertEquals(2.0, flow.getFlowAt(g.edge("a", "t")).doubleValue(), 0);
		// s–a–t carries min(3, 2) = 2 and s–b–t carries min(1, 4) = 1; t→a reads −2, the negative
		// of its partner arc.
		assertEquals(-2.0, flow.getFlowAt(g.edge("t", "a")).doubleValue(), 0);
	}
}
