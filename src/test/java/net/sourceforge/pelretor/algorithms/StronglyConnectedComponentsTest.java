/*
 * Runs Tarjan's strongly connected components on directed graphs; the helper lists each
 * component's sorted names in the order getPartitions yields them, and the tests compare that
 * order too.
 */
package net.sourceforge.pelretor.algorithms;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CsvGraph;

public class StronglyConnectedComponentsTest {
	private static List<String> tarjan(String lines) throws Exception {
		CsvGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> g = new CsvGraph<>(new BiAdjListGraph(), lines);
		List<String> components = new ArrayList<>();
		for (Set<BiAdjListGraph.Vertice> c : StronglyConnectedComponents.Tarjan(g.graph).getPartitions())
			components.add(g.set(c));
		return components;
	}

	@Test
	public void aCycleClosedThroughACrossEdgeIsOneComponent() throws Exception {
		// c→b closes the cycle a→c→b→a, so all three form one component.
		assertEquals(List.of("abc"), tarjan("a,b\nb,a\na,c\nc,b"));
	}

	@Test
	public void verticesOfAnEarlierSearchAreNotWalkedAgain() throws Exception {
		// x→a leads only to vertices already finished, so each vertex is its own component.
		assertEquals(List.of("b", "a", "x"), tarjan("a,b\nx,a"));
	}
}
