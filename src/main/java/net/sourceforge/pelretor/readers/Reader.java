package net.sourceforge.pelretor.readers;

import java.io.IOException;
import java.io.InputStream;

/**
 * Common entry for readers that fill a graph from a byte stream.
 */
public interface Reader {
	/**
	 * Read from the inputstream
	 * @param is
	 * @throws IOException if there was an error while reading
	 */
	public void read(InputStream is) throws IOException;
}
