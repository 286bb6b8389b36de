/*
 * Checks that the vertex and edge type maps of a ProteinLigandGraph keep the values of surviving
 * elements through edge and vertex removal, and give nothing to elements created afterwards.
 */
package ixmetec.vplg.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ProteinLigandGraphTest {
	@Test
	public void typeMapsFollowCreationAndRemoval() {
		ProteinLigandGraph g = new ProteinLigandGraph("1abc", "A");
		ProteinLigandGraph.Vertice a = g.createVertice(), b = g.createVertice(), c = g.createVertice();
		ProteinLigandGraph.Edge ab = g.createEdge(a, b), ac = g.createEdge(a, c), cb = g.createEdge(c, b);
		g.getVerticeTypeMap().put(a, 1);
		g.getVerticeTypeMap().put(b, 2);
		g.getVerticeTypeMap().put(c, 3);
		g.getEdgeTypeMap().put(ab, 4);
		g.getEdgeTypeMap().put(ac, 5);
		g.getEdgeTypeMap().put(cb, 6);

		g.removeEdge(ab);
		// Edges are found from either end: getEdge(c, a) returns the edge made as a, c.
		assertEquals(Integer.valueOf(5), g.getEdgeTypeMap().get(g.getEdge(c, a)));
		assertEquals(Integer.valueOf(6), g.getEdgeTypeMap().get(g.getEdge(b, c)));

		g.removeVertice(b);
		ProteinLigandGraph.Vertice d = g.createVertice();
		g.createEdge(d, c);
		// Whatever place d takes after b is removed, no type is left over for it or for its new
		// edge.
		assertFalse(g.getVerticeTypeMap().containsKey(d));
		assertFalse(g.getEdgeTypeMap().containsKey(g.getEdge(c, d)));
		assertEquals(Integer.valueOf(3), g.getVerticeTypeMap().get(c));
		assertEquals(Integer.valueOf(5), g.getEdgeTypeMap().get(g.getEdge(a, c)));
	}
}
