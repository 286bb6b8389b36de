/*
 * Contract for emitting a representation to an output stream.
 */
package net.sourceforge.pelretor.writers;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pelretor writer interface.
 */
public interface Writer {
  void write(OutputStream out) throws IOException;
}
