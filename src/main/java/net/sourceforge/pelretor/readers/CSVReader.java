package net.sourceforge.pelretor.readers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * csv reader
 *
 * @param <V> the vertice class
 * @param <E> the edge class
 */
public class CSVReader<V extends Vertice, E extends Edge> {
	/**
	 * a simple column reader that does nothing~
	 */
	private class ColumnReader {
		/**
		 * read token and assign it to e
		 * @param e the edge
		 * @param token the token
		 */
		public void read(E e, String token) {
			// do nothing
		}
	}
	
	/**
	 * a starting vertice mapping reader
	 * @param <T> type of the values in this mapping reader.
	 */
	private class StartColumnReader<T> extends ColumnReader {
		/**
		 * Values are stored under the start vertice of each edge, so later lines sharing that
		 * vertice overwrite earlier values.
		 */
		private final Map<V, T> _map;
		private final Class<T> _c;
		
		/**
		 * constructor
		 * @param map the map that should be associated with this columns
		 * @param type the type of the values in the map
		 */
		public StartColumnReader(Map<V, T> map, Class<T> type) {
			_map = map;
			_c = type;
		}
		
		@Override
		public void read(E e, String token) {
			T value;
			try {
				// T must have a public constructor taking one String, such as Integer or Double.
				value = _c.getConstructor(String.class).newInstance(token);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e1) {
				// A token that cannot be converted is skipped silently and leaves the map
				// unchanged.
				return;
			}
			_map.put(_graph.getStart(e), value);
		}
	}

	/**
	 * an end vertice mapping reader
	 * @param <T> type of the values in this mapping reader.
	 */
	private class EndColumnReader<T> extends ColumnReader {
		private final Map<V, T> _map;
		private final Class<T> _c;
		
		/**
		 * constructor
		 * @param map the map that should be associated with this columns
		 * @param type the type of the values in the map
		 */
		public EndColumnReader(Map<V, T> map, Class<T> type) {
			_map = map;
			_c = type;
		}
		
		@Override
		public void read(E e, String token) {
			T value;
			try {
				value = _c.getConstructor(String.class).newInstance(token);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e1) {
				return;
			}
			// Keyed by the end vertice of the edge.
			_map.put(_graph.getEnd(e), value);
		}
	}

	/**
	 * an edge mapping reader
	 * @param <T> type of the values in the map for this reader.
	 */
	private class EdgeColumnReader<T> extends ColumnReader {
		private final Map<E, T> _map;
		private final Class<T> _c;
		
		/**
		 * constructor
		 * @param map the map that should be associated with this columns
		 * @param type the type of the values in the map
		 */
		public EdgeColumnReader(Map<E, T> map, Class<T> type) {
			_map = map;
			_c = type;
		}
		
		@Override
		public void read(E e, String token) {
			T value;
			try {
				value = _c.getConstructor(String.class).newInstance(token);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e1) {
				return;
			}
			// Keyed by the edge itself, so each line gives its own entry.
			_map.put(e, value);
		}
	}
	
	private Graph<V,E> _graph;
	/**
	 * One reader per column in registration order; the first reader gets the first column, which
	 * also holds the start vertice name.
	 */
	ArrayList<ColumnReader> _columnReaders;
	
	/**
	 * constructor
	 * @param graph the graph that should be read into
	 */
	public CSVReader(Graph<V,E> graph) {
		_columnReaders = new ArrayList<>();
		_graph = graph;
	}
	
	/**
	 * forget the next column!
	 */
	public void skipColumn() {
		// Keeps column positions aligned when a column carries nothing to read.
		_columnReaders.add(new ColumnReader());
	}
	
	/**
	 * associate the vertices of starting points of the edges with this column
	 * @param map a mapping from vertices to some values
	 * @param c the type of the values
	 */
	public <T> void joinStartVerticeMap(Map<V, T> map, Class<T> c) {
		_columnReaders.add(new StartColumnReader<T>(map, c));
	}
	
	/**
	 * associate the vertices of end points of the edges with this column
	 * @param map a mapping from vertices to some values
	 * @param c the type of the values
	 */
	public <T> void joinEndVerticeMap(Map<V, T> map, Class<T> c) {
		_columnReaders.add(new EndColumnReader<T>(map, c));
	}
	
	/**
	 * associate the edges with this column
	 * @param map a mapping from edges to some values
	 * @param c the type of the values
	 */
	public <T> void joinEdgeMap(Map<E, T> map, Class<T> c) {
		_columnReaders.add(new EdgeColumnReader<T>(map, c));
	}
	
	/**
	 * read csv from input stream
	 * @param is input stream to read graph from
	 * @throws IOException if the csv cannot be read correctly
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 */
	public void read(InputStream is) throws IOException, InstantiationException, IllegalAccessException {
		// Uses the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		
		String line;
		// Vertices are keyed by their name in the file, so one name used in several lines resolves
		// to a single vertice.
		HashMap<String, V> vertexMap = new HashMap<>();
		while ((line = reader.readLine()) != null) {
			// Separator is a comma with optional spaces or tabs around it; "a , b" gives tokens
			// "a" and "b".
			String[] tokens = line.split("[ \t]*,[ \t]*");
			// Each line needs a start and an end name; a blank or comma-free line aborts the read.
			if (tokens.length < 2)
				throw new IOException();
			
			V start, end;
			if (!vertexMap.containsKey(tokens[0])) {
				start = _graph.createVertice();
				vertexMap.put(tokens[0], start);
			} else {
				start = vertexMap.get(tokens[0]);
			}
			
			if (!vertexMap.containsKey(tokens[1])) {
				end = _graph.createVertice();
				vertexMap.put(tokens[1], end);
			} else {
				end = vertexMap.get(tokens[1]);
			}
			
			// Every line makes a new edge, so a repeated pair gives one edge per line.
			E e = _graph.createEdge(start, end);
			
			int tokenIndex = 0;
			// Each line needs at least as many tokens as registered readers, otherwise indexing
			// throws ArrayIndexOutOfBoundsException.
			for (ColumnReader r : _columnReaders) {
				r.read(e, tokens[tokenIndex++]);
			}
		}
	}
}
