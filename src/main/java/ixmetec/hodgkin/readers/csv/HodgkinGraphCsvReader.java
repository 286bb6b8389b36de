/*
 * Registers with the CSVReader base, in call order, two skipped columns, an edge-length column, x
 * and y columns for the start and end vertex, and a cell-type column for each end, all targeting
 * maps of the given graph.
 */
package ixmetec.hodgkin.readers.csv;

import ixmetec.hodgkin.CellType;
import ixmetec.hodgkin.datastructures.HodgkinGraph;

import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class HodgkinGraphCsvReader extends CSVReader<UAdjListGraph.Vertice, UAdjListGraph.Edge> {
	public HodgkinGraphCsvReader(HodgkinGraph graph) {
		super(graph);

		skipColumn();
		skipColumn();
		joinEdgeMap(graph.getLengthMap(), Double.class);
		
		// Coordinates are parsed as Integer to match the graph's Integer coordinate maps.
		joinStartVerticeMap(graph.getXMap(), Integer.class);
		joinStartVerticeMap(graph.getYMap(), Integer.class);
		joinEndVerticeMap(graph.getXMap(), Integer.class);
		joinEndVerticeMap(graph.getYMap(), Integer.class);

        joinStartVerticeMap(graph.getTypeMap(), CellType.class);
        joinEndVerticeMap(graph.getTypeMap(), CellType.class);
	}
}
