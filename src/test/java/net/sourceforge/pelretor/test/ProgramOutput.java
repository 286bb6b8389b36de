/*
 * Runs a main with an empty argument array while System.out points to an autoflushing in-memory
 * buffer, and returns the buffered text.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Test helper: what a program's main prints to System.out. */
public class ProgramOutput {
	public interface Main {
		void run(String[] args) throws Exception;
	}

	public static String of(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run(new String[0]);
		} finally {
			// The previous stream is put back even when main throws.
			System.setOut(out);
		}
		return buffer.toString();
	}
}
