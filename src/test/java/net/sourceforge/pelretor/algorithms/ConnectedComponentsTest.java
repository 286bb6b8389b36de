/*
 * Splits an undirected graph into connected components with HopcroftTarjan: edges a–b, x–y and c–b
 * give {a, b, c} and {x, y}, c joining through b although its row comes after x–y.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.Partition;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class ConnectedComponentsTest {
	@Test
	public void twoComponents() throws Exception {
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(), "a,b\nx,y\nc,b");
		Partition<UAdjListGraph.Vertice, UAdjListGraph.Edge> partition = ConnectedComponents.HopcroftTarjan(g.graph);

		assertEquals(2, partition.getPartitions().size());
		assertEquals("abc", g.set(partition.getPartitionOf(g.vertex("c"))));
		assertEquals("xy", g.set(partition.getPartitionOf(g.vertex("x"))));
		// Membership is checked directly as well as through the sorted name strings.
		assertTrue(partition.getPartitionOf(g.vertex("a")).contains(g.vertex("b")));
		assertFalse(partition.getPartitionOf(g.vertex("a")).contains(g.vertex("y")));
	}
}
