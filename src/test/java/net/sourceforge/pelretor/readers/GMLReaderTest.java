/*
 * Feeds small GML texts to GMLReader and checks that nodes become vertices in file order, that
 * edges are linked through node ids, and that attributes named by join calls land in their maps.
 * Graph-level values and nested blocks are passed over, and input that does not start with graph
 * is refused.
 */
package net.sourceforge.pelretor.readers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;

public class GMLReaderTest {
	@Test
	public void nodeAndEdgeAttributesLandInTheirMaps() throws Exception {
		BiAdjListGraph g = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> names = g.createVerticeMap();
		Map<BiAdjListGraph.Edge, Integer> weights = g.createEdgeMap();
		GMLReader<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> reader = new GMLReader<>(g);
		reader.joinVerticeMap("name", names, String.class);
		reader.joinEdgeMap("weight", weights, Integer.class);
		// Node ids 7 and 3 become vertices 0 and 1, so the edge from 3 to 7 is b→x with weight 12;
		// the quoted name keeps its space.
		reader.read(new ByteArrayInputStream(("graph [ node [ id 7 name \"x y\" ] node [ id 3 name b ]"
				+ " edge [ source 3 target 7 weight 12 ] edge [ source 7 target 3 ] ]").getBytes()));

		BiAdjListGraph.Vertice x = g.getVertice(0), b = g.getVertice(1);
		assertEquals("x y", names.get(x));
		assertEquals("b", names.get(b));
		assertEquals(2, g.getEdges().size());
		assertEquals(Integer.valueOf(12), weights.get(g.getEdge(b, x)));
		// The second edge has no weight key, so no map entry is made for it.
		assertEquals(false, weights.containsKey(g.getEdge(x, b)));
	}

	@Test
	public void graphValuesNestedBlocksAndCompactNodesAreRead() throws Exception {
		BiAdjListGraph g = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> names = g.createVerticeMap();
		GMLReader<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> reader = new GMLReader<>(g);
		reader.joinVerticeMap("name", names, String.class);
		StringBuilder gml = new StringBuilder("graph [ directed 1 node [ id 0 graphics [ x 1 ] name a ]");
		// Each "node [ id N]" has no space before its closing bracket; node 0 plus these 20000
		// make 20001 vertices.
		for (int id = 1; id <= 20000; id++)
			gml.append(" node [ id ").append(id).append("]");
		gml.append(" edge [ source 0 target 1 graphics [ width 2 ] ] ]");
		reader.read(new ByteArrayInputStream(gml.toString().getBytes()));

		assertEquals(20001, g.getVertices().size());
		assertEquals("a", names.get(g.getVertice(0)));
		assertEquals(g.getVertice(1), g.getEnd(g.getEdges().iterator().next()));
	}

	@Test(expected = IOException.class)
	public void inputMustOpenWithGraph() throws Exception {
		new GMLReader<>(new BiAdjListGraph()).read(new ByteArrayInputStream("node [ id 0 ]".getBytes()));
	}
}
