package net.sourceforge.pelretor.writers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class GMLWriterTest {
	@Test
	public void writesNodeAndEdgeAttributes() throws Exception {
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
}
