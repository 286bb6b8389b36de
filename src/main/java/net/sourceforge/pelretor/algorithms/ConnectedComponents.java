/*
 * Groups the vertices of a graph by depth-first search, assigning each vertex to the first search
 * that reaches it. Each search starts at a vertex not yet assigned, and the visitor collects the
 * vertices it finds into the component opened for that search, recording the component's index per
 * vertex. The partition returned shares these lists and map and answers queries through set views
 * built on demand.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.algorithms.interfaces.Partition;
import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.collections.RangeList;
import net.sourceforge.pelretor.util.collections.TransformedCollectionView;

public class ConnectedComponents
{
	public static <V extends Vertice, E extends Edge> Partition HopcroftTarjan(ConstGraph<V, E> graph)
	{
		Map<V,Integer> componentMap = graph.<Integer>createVerticeMap();
		ArrayList<ArrayList<V>> components = new ArrayList<ArrayList<V>>();

		HopcroftTarjanVisitor visitor = new HopcroftTarjanVisitor(componentMap, components);

		for (V v: graph.getVertices()) {
			// Only unassigned vertices start a search.
			if (componentMap.containsKey(v))
				continue;
			Traverse.depthFirstSearch(graph, v, visitor);
		}

		return new HopcroftTarjanPartition(componentMap, components);
	}

	private static class HopcroftTarjanPartition<V extends Vertice, E extends Edge>
		implements Partition<V, E>
	{
		private final Map<V, Integer> _componentMap;
		private final ArrayList<ArrayList<V>> _components;

		public HopcroftTarjanPartition(Map<V, Integer> componentMap, ArrayList<ArrayList<V>> components)
		{
			_componentMap = componentMap;
			_components = components;
		}

		public Set<V> getPartitionOf(V v)
		{
			// v must be a vertex of the graph; a missing entry would be unboxed from null.
			return getComponent(_componentMap.get(v));
		}

		public Collection<? extends Set<V>> getPartitions()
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
				// The comparison is by value; a vertice with no entry is in no component.
				public boolean contains(Object v) { return Integer.valueOf(i).equals(_componentMap.get(v)); }
			};
		}
	}
	
	private static class HopcroftTarjanVisitor<V extends Vertice, E extends Edge> extends DFSVisitor<V, E, Void>
	{
		private Map<V, Integer> _componentMap;
		private Collection<Collection<V>> _components;
		/**
		 * The component being filled by the current search.
		 */
		private ArrayList<V> _component;
		
		public HopcroftTarjanVisitor(Map<V,Integer> componentMap, Collection<Collection<V>> components)
		{
			_componentMap = componentMap;
			_components = components;
		}

		/**
		 * Must run before the vertices of each search are found, since foundVertice appends to
		 * _component; it also fixes the new component's index as the last position.
		 */
		public void start()
		{
			_component = new ArrayList<V>();
			_components.add(_component);
		}
		
		public boolean foundVertice(V v)
		{
			// A vertex found again, or already claimed by an earlier search, keeps its first
			// component.
			if (!_componentMap.containsKey(v)) {
				_component.add(v);
				// the current component was already appended in start()
				_componentMap.put(v, _components.size() - 1);
			}
			return super.foundVertice(v);
		}

		public Void getResult()
		{
			return null;
		}
	}
}
