package net.sourceforge.pelretor.readers;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.readers.abstracts.GMLAbstractReader;

/**
 * GML reader
 * 
 * @param <V> the vertice class
 * @param <E> the edge class
 */
public class GMLReader<V extends Vertice, E extends Edge> extends GMLAbstractReader {
	/**
	 * top level: graph
	 */
	private class StartState extends State {
		/**
		 * The top level accepts only 'graph'; any other first attribute aborts the read.
		 */
		@Override
		public State attrEntered(String attributeName) throws IOException {
			switch (attributeName) {
			case "graph":
				return _graphState;
			default:
				throw new IOException("File does not begin with 'graph'!");
			}
		}
	}

	/**
	 * parsing graph
	 */
	private class GraphState extends State {
		/**
		 * Plain values of the graph itself, such as 'directed' or 'label', are passed over.
		 */
		@Override
		public State valueRead(String attributeName, String value) {
			return this;
		}

		@Override
		public State attrEntered(String attributeName) throws IOException {
			// Inside the graph only node and edge blocks are accepted.
			switch (attributeName) {
			case "node":
				return _nodeState;
			case "edge":
				return _edgeState;
			default:
				throw new IOException("Unknown attributeName in graph was found!");
			}
		}
	}
	
	/**
	 * Collects a node's key-value pairs and builds the vertice once its block closes.
	 */
	private class NodeState extends State {
		private HashMap<String, String> _data;
		
		private NodeState() {
			_data = new HashMap<>();
		}

		@Override
		public State valueRead(String attributeName, String value) {
			_data.put(attributeName, value);
			return this;
		}

		@Override
		public State attrEntered(String attributeName) {
			return new SkipState(this);
		}

		@Override
		public State attrLeft() {
			// Every node needs an integer 'id'; a missing or non-numeric id throws
			// NumberFormatException.
			int nodeId = Integer.valueOf(_data.get("id"));
			
			V v = _graph.createVertice();
			// A repeated id replaces the mapping, and the earlier vertice stays in the graph.
			_vertices.put(nodeId, v);
			
			// Only attributes joined through joinVerticeMap are copied; others are read and
			// dropped.
			for (ReaderPair<VerticeMapReader> entry : _verticeMapReaders) {
				if (_data.containsKey(entry.attributeName)) {
					entry.reader.valueRead(v, _data.get(entry.attributeName));
				}
			}
			
			// One NodeState instance serves every node, so clearing keeps values from leaking into
			// the next node.
			_data.clear();
			// Returns to graph level so that a following node or edge can be entered.
			return _graphState;
		}
	}
	
	/**
	 * Collects an edge's key-value pairs and creates the edge once its block closes.
	 */
	private class EdgeState extends State {
		private HashMap<String, String> _data;
		
		private EdgeState() {
			_data = new HashMap<>();
		}
		
		@Override
		public State valueRead(String attributeName, String value) {
			_data.put(attributeName, value);
			return this;
		}
		
		@Override
		public State attrEntered(String attributeName) {
			return new SkipState(this);
		}
		
		@Override
		public State attrLeft() {
			// Edge ends refer to node ids, so nodes must come before any edge that uses them.
			int sourceId = Integer.valueOf(_data.get("source"));
			int targetId = Integer.valueOf(_data.get("target"));
			
			V start = _vertices.get(sourceId);
			V end = _vertices.get(targetId);
			
			E e = _graph.createEdge(start, end);
			
			for (ReaderPair<EdgeMapReader> entry : _edgeMapReaders) {
				if (_data.containsKey(entry.attributeName)) {
					entry.reader.valueRead(e, _data.get(entry.attributeName));
				}
			}
			
			// Shared instance like NodeState; clearing keeps one edge's values out of the next.
			_data.clear();
			return _graphState;
		}
	}
	
	/**
	 * Passes over a nested block, such as a node's 'graphics', and returns to the state holding it.
	 */
	private class SkipState extends State {
		private final State _parent;

		private SkipState(State parent) {
			_parent = parent;
		}

		@Override
		public State valueRead(String attributeName, String value) {
			return this;
		}

		@Override
		public State attrEntered(String attributeName) {
			return new SkipState(this);
		}

		@Override
		public State attrLeft() {
			return _parent;
		}
	}
	
	/**
	 * Binds a GML attribute name to the reader that stores its value.
	 */
	private class ReaderPair<T> {
		String attributeName;
		T reader;
		
		public ReaderPair(String attributeName, T reader) {
			this.attributeName = attributeName;
			this.reader = reader;
		}
	}

	private class VerticeMapReader<T> {
		private final Map<V, T> _map;
		private final Class<T> _c;
		
		/**
		 * constructor
		 * @param map the map that should be associated with this columns
		 * @param type the type of the values in the map
		 */
		public VerticeMapReader(Map<V, T> map, Class<T> type) {
			_map = map;
			_c = type;
		}

		public void valueRead(V v, String value) {
			T t;
			try {
				// T needs a public constructor taking one String; values that fail to convert are
				// skipped silently.
				t = _c.getConstructor(String.class).newInstance(value);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e1) {
				return;
			}
			_map.put(v, t);
		}
	}
	
	private class EdgeMapReader<T> {
		private final Map<E, T> _map;
		private final Class<T> _c;
		
		/**
		 * constructor
		 * @param map the map that should be associated with this columns
		 * @param type the type of the values in the map
		 */
		public EdgeMapReader(Map<E, T> map, Class<T> type) {
			_map = map;
			_c = type;
		}

		public void valueRead(E e, String value) {
			T t;
			try {
				// Same conversion rule as for vertices; failures leave the edge map unchanged.
				t = _c.getConstructor(String.class).newInstance(value);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e1) {
				return;
			}
			_map.put(e, t);
		}
	}
	
	private StartState _startState = new StartState();
	private GraphState _graphState = new GraphState();
	private NodeState _nodeState = new NodeState();
	private EdgeState _edgeState = new EdgeState();
	
	/**
	 * Node ids from the file mapped to created vertices, kept for resolving edge ends.
	 */
	private HashMap<Integer, V> _vertices;
	private final Graph<V, E> _graph;
	private ArrayList<ReaderPair<VerticeMapReader>> _verticeMapReaders;
	private ArrayList<ReaderPair<EdgeMapReader>> _edgeMapReaders;
	
	/**
	 * constructor
	 * @param graph the graph that should be read into
	 */
	public GMLReader(Graph<V,E> graph) {
		_vertices = new HashMap<>();
		_verticeMapReaders = new ArrayList<>();
		_edgeMapReaders = new ArrayList<>();
		// Parsing begins in StartState, which requires the top-level 'graph' attribute.
		setStartState(_startState);
		_graph = graph;
	}
	
	/**
	 * associate the vertices with this attribute
	 * @param attributeName the name of the attribute
	 * @param map a mapping from vertices to some values
	 * @param c the type of the values
	 */
	public <T> void joinVerticeMap(String attributeName, Map<V, T> map, Class<T> c) {
		_verticeMapReaders.add(new ReaderPair<VerticeMapReader>(attributeName, new VerticeMapReader<>(map, c)));
	}
	
	/**
	 * associate the edges with this attribute
	 * @param attributeName the name of the attribute
	 * @param map a mapping from edges to some values
	 * @param c the type of the values
	 */
	public <T> void joinEdgeMap(String attributeName, Map<E, T> map, Class<T> c) {
		_edgeMapReaders.add(new ReaderPair<EdgeMapReader>(attributeName, new EdgeMapReader<>(map, c)));
	}
}
