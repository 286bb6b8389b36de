/*
 * Splits a graph into biconnected components with the Hopcroft–Tarjan depth-first method. A
 * visitor numbers vertices in discovery order, tracks for each the lowest number its subtree
 * reaches, and stacks tree edges; when an edge's end cannot reach above its start, the tree edges
 * stacked from that edge onward are popped as one component. Each vertex keeps the set of
 * component numbers it belongs to, so a vertex shared by components appears in several. The result
 * exposes components as live set views over these lists.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import net.sourceforge.pelretor.algorithms.interfaces.BiconnectedPartion;
import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.collections.RangeList;
import net.sourceforge.pelretor.util.collections.TransformedCollectionView;

public class BiconnectedComponents
{
	/**
	 * @return a BiconnectedPartition
	 */
	public static <V extends Vertice, E extends Edge>
		BiconnectedPartion HopcroftTarjan(ConstGraph<V, E> graph)
	{
		Map<V,Integer> indexMap = graph.<Integer>createVerticeMap();
		Map<V,Integer> lowIndexMap = graph.<Integer>createVerticeMap();
		ArrayList<ArrayList<V>> components = new ArrayList<ArrayList<V>>();
		Map<V,HashSet<Integer>> componentMap = graph.<HashSet<Integer>>createVerticeMap();

		for (V v: graph.getVertices()) {
			componentMap.put(v, new HashSet<Integer>());
		}

		HopcroftTarjanVisitor visitor = new HopcroftTarjanVisitor(graph, components, componentMap, indexMap, lowIndexMap);

		// Indexed vertices were reached by an earlier search, so each search starts at a fresh
		// vertex; the shared visitor keeps counting, making indices unique across the graph.
		for (V v: graph.getVertices()) {
			if (indexMap.containsKey(v))
				continue;

			Traverse.depthFirstSearch(graph, v, visitor);
		}


		return new HopcroftTarjanPartition(components, componentMap);
	}

	private static class HopcroftTarjanPartition<V extends Vertice, E extends Edge>
		implements BiconnectedPartion<V, E>
	{
		private final ArrayList<ArrayList<V>> _components;
		private final Map<V,HashSet<Integer>> _componentMap;
		public HopcroftTarjanPartition(ArrayList<ArrayList<V>> components, Map<V,HashSet<Integer>> componentMap)
		{
			_components = components;
			_componentMap = componentMap;
		}

		public Collection<? extends Set<V>> getComponentsOf(V v)
		{
			return new TransformedCollectionView<Integer, Set<V>>
				(_componentMap.get(v)) {
					public Set<V> transform(Integer i) {
						return getComponent(i);
					}
				};
		}

		public Collection<? extends Set<V>> getComponents()
		{
			return new TransformedCollectionView<Integer, Set<V>>
				(new RangeList(_components.size())) {
					public Set<V> transform(Integer i) {
						return getComponent(i);
					}
				};
		}

		private Set<V> getComponent(final int i)
		{
			return new AbstractSet<V>()
			{
				public Iterator iterator() { return _components.get(i).iterator(); }
				public int size() { return _components.get(i).size(); }
				// Membership is read from the vertex's set of component numbers; containsKey
				// guards vertices outside the graph.
				public boolean contains(Object o) { return _componentMap.containsKey(o) && _componentMap.get(o).contains(i); }
			};
		}
	}

	private static class HopcroftTarjanVisitor<V extends Vertice, E extends Edge>
		extends DFSVisitor<V, E, Void>
	{
		private final ConstGraph<V, E> _graph;
		// these are functions
		private Map<V,Integer> _indexMap;
		private Map<V,Integer> _lowIndexMap;
		private int _index;
		/**
		 * Holds tree edges not yet assigned to a component, most recent on top.
		 */
		private Stack<E> _stack;
		// output
		private ArrayList<ArrayList<V>> _components;
		private Map<V,HashSet<Integer>> _componentMap;

		public HopcroftTarjanVisitor(ConstGraph<V, E> graph,
						ArrayList<ArrayList<V>> components,
						Map<V,HashSet<Integer>> componentMap,
						Map<V,Integer> indexMap,
						Map<V,Integer> lowIndexMap)
		{
			_graph = graph;
			// output
			_components = components;
			_componentMap = componentMap;
			// state
			_indexMap = indexMap;
			_lowIndexMap = lowIndexMap;

			_index = 0;
			_stack = new Stack<E>();
		}

		public boolean foundVertice(V v)
		{
			_indexMap.put(v, _index);
			_lowIndexMap.put(v, _index);
			_index++;
			return true;
		}

		public boolean foundTreeEdge(E e)
		{
			_stack.push(e);
			return true;
		}
		public void finishedEdge(E e)
		{
			_lowIndexMap.put(_graph.getStart(e), Math.min(_lowIndexMap.get(_graph.getStart(e)), _lowIndexMap.get(_graph.getEnd(e))));

			// For a path a-b-c searched from a (indices 0,1,2), finishing b-c finds low(c)=2 ≥ 1
			// and pops {b,c} as component 0; finishing a-b finds low(b)=1 ≥ 0 and pops {a,b} as
			// component 1, so b belongs to both.
			if (_lowIndexMap.get(_graph.getEnd(e)) >= _indexMap.get(_graph.getStart(e))) {
				ArrayList<V> component = new ArrayList<V>();
				for(;;) {
					E f = _stack.pop();
					V start = _graph.getStart(f);
					V end = _graph.getEnd(f);
					// The new component's number is _components.size() until it is added, and the
					// set check stops a vertex being listed twice.
					if (!_componentMap.get(start).contains(_components.size())) {
						_componentMap.get(start).add(_components.size());
						component.add(start);
					}
					if (!_componentMap.get(end).contains(_components.size())) {
						_componentMap.get(end).add(_components.size());
						component.add(end);
					}
					if (e.equals(f))
						break;
				}
				_components.add(component);
			}
		}
		public void foundBackEdge(E e)
		{
			// A back edge lets the start reach the end's discovery index, lowering its low index.
			_lowIndexMap.put(_graph.getStart(e), Math.min(_lowIndexMap.get(_graph.getStart(e)), _indexMap.get(_graph.getEnd(e))));
		}

		public Void getResult()
		{
			return null;
		}
	}



}
