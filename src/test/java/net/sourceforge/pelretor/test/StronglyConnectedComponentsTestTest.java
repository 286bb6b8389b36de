/*
 * Checks that StronglyConnectedComponentsTest prints three components, compared as an order-free
 * set through the blocks helper, which BiconnectedComponentsTestTest reuses.
 */
package net.sourceforge.pelretor.test;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class StronglyConnectedComponentsTestTest {
	/** Each printed line " - x y z" as its names, sorted and run together. */
	static Set<String> blocks(String[] lines) {
		Set<String> blocks = new HashSet<>();
		for (String line : lines) {
			// Dropping " - " and every space, then sorting, turns " - e a b" into "abe"; each
			// character counts as one name.
			char[] names = line.replace(" - ", "").replace(" ", "").toCharArray();
			Arrays.sort(names);
			blocks.add(new String(names));
		}
		return blocks;
	}

	@Test
	public void printsThreeComponents() throws Exception {
		String[] lines = ProgramOutput.of(StronglyConnectedComponentsTest::main).split("\n");
		assertEquals(3, lines.length);
		assertEquals(Set.of("abe", "fg", "cdh"), blocks(lines));
	}
}
