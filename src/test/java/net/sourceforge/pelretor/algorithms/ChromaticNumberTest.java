/*
 * Colours a ring of six whose chords join every second vertex with the min-degree heuristic and
 * checks three colours, six coloured vertices and no edge inside one colour class.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Set;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.ChromaticPartition;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class ChromaticNumberTest {
	@Test
	public void ringWithChordsTakesThreeColours() throws Exception {
		// the graph of the program ChromaticNumberTest
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(),
				"a,b\nb,c\nc,d\nd,E\nE,f\nf,a\na,c\nb,d\nc,E\nd,f\nE,a\nf,b");
		ChromaticPartition<UAdjListGraph.Vertice, UAdjListGraph.Edge> partition = ChromaticNumber.MinDegreeHeuristic(
				(UAdjListGraph) g.graph);

		// Each vertex misses only its opposite (a–d, b–E, c–f), so no class can hold more than one
		// opposite pair and three colours are the least possible.
		assertEquals(3, partition.getChromaticNumber());
		int coloured = 0;
		for (Set<UAdjListGraph.Vertice> colour : partition.getPartitions())
			coloured += colour.size();
		assertEquals(6, coloured);
		for (UAdjListGraph.Edge e : g.graph.getEdges())
			assertFalse(partition.getPartitionOf(g.graph.getStart(e)).contains(g.graph.getEnd(e)));
	}
}
