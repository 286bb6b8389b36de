/*
 * Round-trips a small GML graph: reads the text into a UAdjListGraph with GMLReader, writes the
 * graph back with GMLWriter and reports whether the output text equals the input exactly.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.GMLReader;
import net.sourceforge.pelretor.writers.GMLWriter;

public class GMLTest {
	
	public static void main(String[] args){
		UAdjListGraph g = new UAdjListGraph();
		Map<UAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
		
		String inString = "graph [\n\tnode [\n\t\tid 0\n\t\tname a\n\t]\n\tnode [\n\t\tid 1\n\t\tname b\n\t]\n\tnode [\n\t\tid 2\n\t\tname c\n\t]\n\tedge [\n\t\tsource 0\n\t\ttarget 1\n\t]\n\tedge [\n\t\tsource 1\n\t\ttarget 2\n\t]\n]"; 
		ByteArrayInputStream is = new ByteArrayInputStream(inString.getBytes());
		GMLReader reader = new GMLReader<>(g);
		// The node attribute name is tied to nameIdMap here, and the writer is later given the
		// same key and map, so both sides share one set of names.
		reader.joinVerticeMap("name", nameIdMap, String.class);
		
		try {
			reader.read(is);
		} catch (IOException ex) {
			Logger.getLogger(GMLTest.class.getName()).log(Level.SEVERE, null, ex);
		}
		
		GMLWriter writer = new GMLWriter<>(g);
		writer.joinVerticeMap("name", nameIdMap);
		OutputStream os = new ByteArrayOutputStream();
		
		try {
			writer.write(os);
		} catch (IOException ex) {
			Logger.getLogger(GMLTest.class.getName()).log(Level.SEVERE, null, ex);
		}
		
		String outString = os.toString();
		// The comparison is character for character, so tabs, newlines and the lack of a final
		// newline must all match for Success to print.
		if(inString.equals(outString)){
			System.out.println("Success!");
		}
		else{
			System.out.println("Failed!");
		}
	}
}
