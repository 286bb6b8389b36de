/*
 * Captures BiconnectedComponentsTest's output and expects ten block lines, compared as a set of
 * sorted names, followed by one cut-vertex line.
 */
package net.sourceforge.pelretor.test;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;

public class BiconnectedComponentsTestTest {
	@Test
	public void printsTheBlocksAndCutVertices() throws Exception {
		String[] lines = ProgramOutput.of(BiconnectedComponentsTest::main).split("\n");
		assertEquals(11, lines.length);
		assertEquals(Set.of("gh", "ij", "lmn", "kl", "ik", "gi", "fg", "Ef", "Ed", "abcd"),
				StronglyConnectedComponentsTestTest.blocks(Arrays.copyOf(lines, 10)));
		assertEquals("Cut vertices are:dEfgikl", lines[10]);
	}
}
