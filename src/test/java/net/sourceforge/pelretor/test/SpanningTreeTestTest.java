/*
 * Expects SpanningTreeTest to print two lines, each made of two of a, b, c joined by a bar.
 */
package net.sourceforge.pelretor.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpanningTreeTestTest {
	@Test
	public void printsTwoTreeEdges() throws Exception {
		String[] lines = ProgramOutput.of(SpanningTreeTest::main).split("\n");
		assertEquals(2, lines.length);
		for (String line : lines)
			assertEquals(line, true, line.matches("[abc]\\|[abc]"));
	}
}
