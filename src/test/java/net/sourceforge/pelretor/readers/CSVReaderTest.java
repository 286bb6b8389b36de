/*
 * Checks that CSVReader gives each join or skip call the next column in call order, creates
 * vertices by name and one edge per line, and fills the joined maps; a line without a comma must
 * throw IOException.
 */
package net.sourceforge.pelretor.readers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;

public class CSVReaderTest {
	@Test
	public void columnsLandInTheirMaps() throws Exception {
		BiAdjListGraph g = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> names = g.createVerticeMap();
		Map<BiAdjListGraph.Vertice, Integer> sizes = g.createVerticeMap();
		Map<BiAdjListGraph.Edge, Double> lengths = g.createEdgeMap();
		CSVReader<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> reader = new CSVReader<>(g);
		// Call order picks the columns: 0 start name, 1 end name, 2 skipped, 3 edge length, 4 end
		// vertex size.
		reader.joinStartVerticeMap(names, String.class);
		reader.joinEndVerticeMap(names, String.class);
		reader.skipColumn();
		reader.joinEdgeMap(lengths, Double.class);
		reader.joinEndVerticeMap(sizes, Integer.class);
		// The padded "b , c" must still match the existing b, since only three vertices are
		// expected.
		reader.read(new ByteArrayInputStream("a,b,x,1.5,7\nb , c,y,2.5,8\na,c,z,3.0,9".getBytes()));

		assertEquals(3, g.getVertices().size());
		assertEquals(3, g.getEdges().size());
		BiAdjListGraph.Vertice a = g.getVertice(0), b = g.getVertice(1), c = g.getVertice(2);
		assertEquals("a b c", names.get(a) + " " + names.get(b) + " " + names.get(c));
		assertEquals(Double.valueOf(2.5), lengths.get(g.getEdge(b, c)));
		assertEquals(Double.valueOf(3.0), lengths.get(g.getEdge(a, c)));
		assertEquals(Integer.valueOf(7), sizes.get(b));
		// c ends both line two (8) and line three (9), and the later value is the one kept.
		assertEquals(Integer.valueOf(9), sizes.get(c));
	}

	@Test(expected = IOException.class)
	public void aLineWithoutCommaIsAnError() throws Exception {
		new CsvGraph<>(new BiAdjListGraph(), "a,b\nc");
	}
}
