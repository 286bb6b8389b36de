/*
 * Reads a graph from a fixed CSV path through HodgkinGraphCsvReader, builds a minimum spanning
 * tree with Prim over the edge length map, and passes that tree to the spanning-tree
 * travelling-salesman heuristic.
 */
package ixmetec.hodgkin;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import ixmetec.hodgkin.datastructures.HodgkinGraph;
import ixmetec.hodgkin.readers.csv.HodgkinGraphCsvReader;

import net.sourceforge.pelretor.algorithms.MinSpanningTree;
import net.sourceforge.pelretor.algorithms.TravellingSalesman;
import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;

public class TSPTest {
	public static void main(String[] args) {
    	HodgkinGraph g = new HodgkinGraph();
    	
		FileInputStream is;
		try {
			is = new FileInputStream("/home/jdoe/Dokumente/Projekte/pelretor/graph_RANDn20000r1000.csv");
		}
		catch (FileNotFoundException ex) {
			System.out.println("No such file!");
			return;
		}
		
    	HodgkinGraphCsvReader reader = new HodgkinGraphCsvReader(g);
    	// Try-with-resources on the existing variable closes the stream once reading ends or
    	// fails.
    	try (is) {
			reader.read(is);
		} catch (IOException e) {
			System.out.println("Parse error");
		} catch (InstantiationException e) {
			System.out.println("HogkinGraph has a bug!");
		} catch (IllegalAccessException e) {
			System.out.println("HogkinGraph has a bug!");
		}
    	// Read errors are only printed, so this still runs on whatever the graph holds.
    	SpanningTree spanTree = MinSpanningTree.Prim(g, g.getLengthMap());
    	TravellingSalesman.MinSpanningTreeHeuristic(g, spanTree);
	}
}
