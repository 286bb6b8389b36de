/*
 * Runs GMLTest's main and expects its trimmed output to be exactly "Success!".
 */
package net.sourceforge.pelretor.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GMLTestTest {
	@Test
	public void writesBackWhatItRead() throws Exception {
		assertEquals("Success!", ProgramOutput.of(GMLTest::main).trim());
	}
}
