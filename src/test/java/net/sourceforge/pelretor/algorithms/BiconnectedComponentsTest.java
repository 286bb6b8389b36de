/*
 * Finds biconnected components with Hopcroft–Tarjan on an undirected graph and checks the blocks
 * around d: the cycle a–b–d–c forms one block and the bridge d–E another, so the cut vertex d lies
 * in both and a in one.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import net.sourceforge.pelretor.algorithms.interfaces.BiconnectedPartion;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class BiconnectedComponentsTest {
	@Test
	public void componentsOfAVertice() throws Exception {
		// the graph of the program BiconnectedComponentsTest
		CsvGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> g = new CsvGraph<>(new UAdjListGraph(),
				"a,b\na,c\nb,d\nd,c\nd,E\nE,f\nf,g\ng,h\ng,i\ni,j\ni,k\nk,l\nn,l\nn,m\nm,l");
		BiconnectedPartion<UAdjListGraph.Vertice, UAdjListGraph.Edge> partition = BiconnectedComponents.HopcroftTarjan(g.graph);

		TreeSet<String> ofD = new TreeSet<>();
		for (Set<UAdjListGraph.Vertice> c : partition.getComponentsOf(g.vertex("d")))
			ofD.add(g.set(c));
		// Names sort with capitals first, so the block {d, E} reads "Ed".
		assertEquals(Set.of("Ed", "abcd"), ofD);
		assertEquals(1, partition.getComponentsOf(g.vertex("a")).size());
		assertEquals("abcd", g.set(partition.getComponentsOf(g.vertex("a")).iterator().next()));
	}
}
