/*
 * Checks GMLWriter's text layout: a graph block holding one node block per vertex in index order,
 * each with its id and joined attributes. Then comes one edge block per edge with source and
 * target ids and attributes, all indented by tabs, with no newline after the final bracket.
 */
package net.sourceforge.pelretor.writers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;
import net.sourceforge.pelretor.readers.GMLReader;

public class GMLWriterTest {
	@Test
	public void writesNodeAndEdgeAttributes() throws Exception {
		// CsvGraph reads the third column as Integer weights, so they print as 5 and 6.
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), "a,b,5\nb,c,6");
		GMLWriter<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> writer = new GMLWriter<>(g.graph);
		writer.joinVerticeMap("name", g.names);
		writer.joinEdgeMap("weight", g.weights);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		writer.write(os);

		assertEquals("graph [\n"
				+ "\tnode [\n\t\tid 0\n\t\tname a\n\t]\n"
				+ "\tnode [\n\t\tid 1\n\t\tname b\n\t]\n"
				+ "\tnode [\n\t\tid 2\n\t\tname c\n\t]\n"
				+ "\tedge [\n\t\tsource 0\n\t\ttarget 1\n\t\tweight 5\n\t]\n"
				+ "\tedge [\n\t\tsource 1\n\t\ttarget 2\n\t\tweight 6\n\t]\n]", os.toString());
	}

	@Test
	public void textThatIsNoWordIsQuotedAndReadsBack() throws Exception {
		BiAdjListGraph g = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> names = g.createVerticeMap();
		names.put(g.createVertice(), "x [\"y\"]");
		GMLWriter<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> writer = new GMLWriter<>(g);
		writer.joinVerticeMap("name", names);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		writer.write(os);
		// A value with spaces, brackets or quotes is written in double quotes, with each inner
		// quote escaped by a backslash.
		assertEquals("graph [\n\tnode [\n\t\tid 0\n\t\tname \"x [\\\"y\\\"]\"\n\t]\n]", os.toString());

		BiAdjListGraph read = new BiAdjListGraph();
		Map<BiAdjListGraph.Vertice, String> readNames = read.createVerticeMap();
		GMLReader<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> reader = new GMLReader<>(read);
		reader.joinVerticeMap("name", readNames, String.class);
		// Reading the output back must restore the exact original string.
		reader.read(new ByteArrayInputStream(os.toByteArray()));
		assertEquals("x [\"y\"]", readNames.get(read.getVertice(0)));
	}
}
