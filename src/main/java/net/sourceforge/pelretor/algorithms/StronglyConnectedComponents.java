package net.sourceforge.pelretor.algorithms;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import net.sourceforge.pelretor.algorithms.interfaces.Partition;
import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.collections.RangeList;
import net.sourceforge.pelretor.util.collections.TransformedCollectionView;

/**
 * class for directed graph's strongly connected components
 *
 */

public class StronglyConnectedComponents {

	/**
	 * using Tarjan's algorithm
	 * @param graph input graph
	 */
	public static <V extends Vertice, E extends Edge> Partition<V, E> Tarjan(ConstGraph<V, E> graph) {
		// map vertices to partition index
		Map<V, Integer> componentMap = graph.<Integer>createVerticeMap();
		// components as array of verticeList
		ArrayList<ArrayList<V>> components = new ArrayList<ArrayList<V>>();
		// map vertices to depth-first search order
		Map<V, Integer> indexMap = graph.<Integer>createVerticeMap();
		// map vertices to lowest DFS index reachable
		Map<V, Integer> lowIndexMap = graph.<Integer>createVerticeMap();
		// create visitor for Tarjan's algorithm
		TarjanVisitor visitor = new TarjanVisitor(graph, componentMap, components, indexMap, lowIndexMap);
		// call DFS
		for (V v : graph.getVertices()) {
			// indexMap serves as the visited set; the shared visitor fills it across all searches.
			if (!indexMap.containsKey(v)) {// prevent revisiting vertices
				Traverse.<V, E, Void>depthFirstSearch(graph, v, visitor);
			}
		}
		return new TarjanPartition(componentMap, components);
	}

	private static class TarjanPartition<V extends Vertice, E extends Edge> implements Partition<V, E> {
		private final Map<V, Integer> _componentMap;
		private final ArrayList<ArrayList<V>> _components;

		public TarjanPartition(Map<V, Integer> componentMap, ArrayList<ArrayList<V>> components) {
			_componentMap = componentMap;
			_components = components;
		}

		/*
		 * @return the partition containing v.
		 */
		public Set<V> getPartitionOf(V v) {
			return getComponent(_componentMap.get(v));
		}


		/*
		 * every element is a set of vertices.
		 */
		public Collection<? extends Set<V>> getPartitions() {
			// One set per component index, from 0 up to the number of components minus one.
			return new TransformedCollectionView<Integer, Set<V>>(new RangeList(_components.size())) {
				public Set<V> transform(Integer i) {
					return getComponent(i);
				}
			};
		}

		//return the set of vertices that belong to the i'th partition.
		private Set<V> getComponent(int i) {
			return new AbstractSet<V>() {
				public Iterator iterator() {
					return _components.get(i).iterator();
				}

				public int size() {
					return _components.get(i).size();
				}

				public boolean contains(Object o) {
					// Values are compared; a vertice with no entry is in no component.
					return Integer.valueOf(i).equals(_componentMap.get(o));
				}
			};
		}
	}

	private static class TarjanVisitor<V extends Vertice, E extends Edge> extends DFSVisitor<V, E, Void> {
		private final ConstGraph<V, E> _graph;
		private final Map<V, Integer> _componentMap;
		private final ArrayList<ArrayList<V>> _components;
		private final Map<V, Integer> _indexMap;
		private final Map<V, Integer> _lowIndexMap;
		private int _index;
		private Stack<V> _stack;

		public TarjanVisitor(ConstGraph<V, E> graph,
				Map<V, Integer> componentMap,
				ArrayList<ArrayList<V>> components,
				Map<V, Integer> indexMap,
				Map<V, Integer> lowIndexMap
		) {
			_graph = graph;
			_componentMap = componentMap;
			_components = components;
			_indexMap = indexMap;
			_lowIndexMap = lowIndexMap;
			_index = 0;
			_stack = new Stack<V>();
		}

		// initialize vertice to TarjanVisitor
		public boolean foundVertice(V v) {
			// initialize index
			_indexMap.put(v, _index);
			// Lowlink starts at the vertice's own index and only ever drops.
			_lowIndexMap.put(v, _index);
			// _index keeps counting across every search, so indices are unique over the whole
			// graph.
			_index++;
			// push into stack
			_stack.add(v);
			return true;
		}
		// if the vertex is a root node, pop the stack and generate a partition
		public void finishedVertice(V v) {
			// Equal lowlink and index mark v as the root of a component. Everything above it on
			// the stack, down to v itself, belongs to it.
			if (_lowIndexMap.get(v).intValue() == _indexMap.get(v).intValue()) {
				ArrayList<V> component = new ArrayList<V>();
				V w;
				do {
					w = _stack.pop();
					// The component number is the list position it is about to take, which is the
					// current size.
					component.add(w);
					// update partition mapping
					_componentMap.put(w, _components.size());
				} while (!v.equals(w));
				_components.add(component);
			}
		}
		// a vertice indexed by an earlier search already has its component
		public boolean foundTreeEdge(E e) {
			return !_indexMap.containsKey(_graph.getEnd(e));
		}
		// forward or cross edge (v->w) to w still on the stack: as a back edge
		public void foundForewardOrCrossEdge(E e) {
			if (!_componentMap.containsKey(_graph.getEnd(e)))
				foundBackEdge(e);
		}
		// back edge (v->w): lowlink of v may drop to the index of w
		public void foundBackEdge(E e) {
			// update lowlink value
			_lowIndexMap.put(_graph.getStart(e),
					Math.min(_lowIndexMap.get(_graph.getStart(e)), _indexMap.get(_graph.getEnd(e))));
		}
		// update lowlink value with smaller lowlink value
		public void finishedEdge(E e) {
			// Runs after the child finishes, so the child's final lowlink is passed up to the
			// parent.
			_lowIndexMap.put(_graph.getStart(e),
					Math.min(_lowIndexMap.get(_graph.getStart(e)), _lowIndexMap.get(_graph.getEnd(e))));
		}

		public Void getResult() {
			return null;
		}
	}
}
