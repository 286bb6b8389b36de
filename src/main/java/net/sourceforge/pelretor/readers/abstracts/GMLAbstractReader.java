package net.sourceforge.pelretor.readers.abstracts;

import java.io.IOException;
import java.io.InputStream;

/**
 * This Class is the base for reading the GML File format.
 */
public abstract class GMLAbstractReader {

	/**
	 * Copied into _currentState on every read. If it was never set, the first value or bracket in
	 * the input throws "wrong format".
	 */
	private State _startState;
	private State _currentState;
	/**
	 * Set when a ']' that ended a word value has already left the scope being read.
	 */
	private boolean _scopeLeft;

	/**
	 * State class for the parsing process. Can be extend by a Reader
	 * implementation.
	 */
	public class State {

		/**
		 * Each callback returns the state for the next event. Returning null, as these defaults
		 * do, makes the next value or bracket throw.
		 */
		public State valueRead(String attr, String value) throws IOException {
			return null;
		}

		public State attrEntered(String attr) throws IOException {
			return null;
		}

		public State attrLeft() throws IOException {
			return null;
		}

	}

	/**
	 * Reads from an InputStream the GML file and does an call of the current
	 * states.
	 * 
	 * @param is
	 *            InputStream
	 * @throws java.io.IOException
	 */
	public void read(InputStream is) throws IOException {
		// Resetting here lets one reader parse several streams from the same start state.
		_currentState = _startState;
		readNestedValue(is);
	}

	public void setStartState(State state) {
		_startState = state;
	}

	/**
	 * By an new unescaped tag indicator ([ or single char) this method reads
	 * the following attributeName and calls the surrounding value reading. At
	 * the end it lets the state know, that a new value has come up.
	 * 
	 * @param is
	 *            Stream to read from
	 * @param s
	 *            is the character which triggered this method
	 * @throws java.io.IOException
	 */
	private void readTag(InputStream is, char s) throws IOException {
		// The triggering character is the key's first letter, so 'i' followed by "d" gives the key
		// "id".
		String key = "" + s;
		int ch;
		while (true) {
			ch = is.read();
			switch (ch) {
			case -1:
				throw new IOException(
						"Stream ended with no attributeName value!");
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				readValue(is, key);
				return;
			// A bracket straight after the key, as in "node[", opens the scope with no whitespace
			// in between.
			case '[':
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.attrEntered(key);
				readNestedValue(is);
				return;
			default:
				key += (char) ch;
			}
		}
	}

	/**
	 * Takes the attributeName and reads a quoted, an unquoted string or an
	 * object. It calls the surrounding state for the value and at the end it
	 * lets the state know, that a new value has come up.
	 * 
	 * @param is
	 *            Stream to read from
	 * @param key
	 *            the preceding value key
	 * @throws java.io.IOException
	 */
	private void readValue(InputStream is, String key) throws IOException {
		int ch;
		while (true) {
			ch = is.read();
			switch (ch) {
			case -1:
				throw new IOException(
						"Stream ended with no attributeName value!");
			case '"':
				readQuoteValue(is, key);
				return;
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				continue;
			case '[':
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.attrEntered(key);
				readNestedValue(is);
				return;
			default:
				readWordValue(is, (char) ch, key);
				return;
			}
		}
	}

	/**
	 * Important to read key attribute pairs from an nested ([ and ]) scope.
	 * 
	 * @param is
	 *            Stream to read from
	 * @throws java.io.IOException
	 */
	private void readNestedValue(InputStream is) throws IOException {
		int ch;
		while (true) {
			ch = is.read();
			switch (ch) {
			case -1:
				// End of stream returns from any nesting depth without calling attrLeft.
				return;
			case ']':
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.attrLeft();
				return;
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				continue;
			default:
				// Any other character starts a key. Each '[' recurses, so nesting depth is bounded
				// by the call stack.
				readTag(is, (char) ch);
				if (_scopeLeft) {
					_scopeLeft = false;
					return;
				}
			}
		}
	}

	/**
	 * Reads out a String till the closing ". If \ appears it checks the correct
	 * String format.
	 * 
	 * @param is
	 *            Stream to read from
	 * @param key
	 *            the preceding value key
	 * @throws java.io.IOException
	 */
	private void readQuoteValue(InputStream is, String key) throws IOException {
		int ch;
		String value = "";
		while (true) {
			ch = is.read();
			switch (ch) {
			case -1:
				throw new IOException("Stream ended with a missing '\"'");
			// Escapes let a quoted value contain '"'. Whitespace and ']' inside quotes are kept as
			// they are.
			case '\\':
				value += readBackslashChar(is);
				break;
			case '"':
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.valueRead(key, value);
				return;
			default:
				// Each byte becomes one char from 0 to 255, so a multi-byte character arrives as
				// several chars.
				value += (char) ch;
			}
		}
	}

	/**
	 * Reads from an InputStream an Value containing not an space.
	 * 
	 * @param is
	 *            Stream to read from
	 * @param s
	 *            is the character which triggered this method
	 * @param key
	 *            The preceding value key
	 * @throws java.io.IOException
	 */
	private void readWordValue(InputStream is, char s, String key)
			throws IOException {
		String value = "" + s;
		int ch;
		while (true) {
			ch = is.read();
			switch (ch) {
			case -1:
			case ' ':
			case '\t':
			case '\r':
			case '\n':
			// A ']' that ends a word is consumed here, so the value is delivered first and then
			// the scope is left. End of stream also ends the word. For example, "id 0]" gives
			// valueRead("id", "0") and then attrLeft().
			case ']':
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.valueRead(key, value);
				if (ch != ']') {
					return;
				}
				if (_currentState == null) {
					throw new IOException("GML file has the wrong format!");
				}
				_currentState = _currentState.attrLeft();
				_scopeLeft = true;
				return;
			default:
				value += (char) ch;
			}
		}
	}

	/**
	 * Maps the backslash escaping of a character.
	 * 
	 * @param is
	 *            InputStream to read from
	 * @return The character that should be used.
	 * @throws java.io.IOException
	 */
	private char readBackslashChar(InputStream is) throws IOException {
		int i = is.read();
		switch (i) {
		case -1:
			throw new IOException("Backslash in a string has no next charachter");
		case 'n':
			return '\n';
		case 'r':
			return '\r';
		case 't':
			return '\t';
		case 'b':
			return '\b';
		case 'f':
			return '\f';
		case '\'':
			return '\'';
		case '\"':
			return '\"';
		case '\\':
			return '\\';
		default:
			// The code is printed as a number, so "\x" is reported as "\120".
			throw new IOException("Backslash symbol \\" + i + " is unknown!");
		}
	}
}
