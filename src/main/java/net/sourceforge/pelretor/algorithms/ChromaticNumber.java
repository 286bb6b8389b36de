/*
 * Colours an undirected graph greedily and reports the colour classes. Vertices are sorted by
 * ascending neighbour count; each round sweeps the remaining list, gives the current colour to
 * every vertex with no neighbour already holding it, and removes those vertices before moving to
 * the next colour. The number of rounds is reported as the chromatic number.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.algorithms.interfaces.ChromaticPartition;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.collections.RangeList;
import net.sourceforge.pelretor.util.collections.TransformedCollectionView;

public class ChromaticNumber
{
	public static <V extends Vertice, E extends Edge> ChromaticPartition MinDegreeHeuristic(UndirectedGraph<V, E> graph)
	{
		LinkedList<V> verticeList = new LinkedList<V>(graph.getVertices());
		Collections.sort(verticeList, new DegreeComparator(graph));
		ArrayList<ArrayList<V>> partitions = new ArrayList<ArrayList<V>>();
		Map<V,Integer> colorMap = graph.<Integer>createVerticeMap();

		int currentColor = 0;
		// The first vertex of each round sees no neighbour with the fresh colour yet, so every
		// round colours at least one vertex and the loop ends; an empty graph yields no colours.
		while (!verticeList.isEmpty()) {
			ArrayList<V> partition = new ArrayList<V>();
			Iterator<V> iter = verticeList.iterator();
			while (iter.hasNext()) {
				V v = iter.next();
				boolean canBeColored = true;
				for (E e: graph.getNeighbours(v)) {
					V n = graph.getEnd(e);
					if (!colorMap.containsKey(n))
						continue;
					// Uncoloured neighbours are skipped; the Integer from colorMap is compared
					// with == to an int, so it unboxes and compares by value.
					if (colorMap.get(n) == currentColor) {
						canBeColored = false;
						break;
					}
				}
				if (canBeColored) {
					colorMap.put(v, currentColor);
					partition.add(v);
					iter.remove();
				}
				
			}
			partitions.add(partition);
			currentColor += 1;
		}

		return new GreedyChromaticPartition<V, E>(partitions, colorMap);
	}

	private static class GreedyChromaticPartition<V extends Vertice, E extends Edge>
		implements ChromaticPartition<V, E>
	{
		private final ArrayList<ArrayList<V>> _partitions;
		private final Map<V,Integer> _colorMap;

		public GreedyChromaticPartition(ArrayList<ArrayList<V>> partitions, Map<V,Integer> colorMap)
		{
			_partitions = partitions;
			_colorMap = colorMap;
		}

		public Set<V> getPartitionOf(V v)
		{
			return getPartition(_colorMap.get(v));
		}

		public Collection<? extends Set<V>> getPartitions()
		{
			return new TransformedCollectionView<Integer, Set<V>>
				(new RangeList(_partitions.size())) {
					public Set<V> transform(Integer i) {
						return getPartition(i);
					}
				};
		}

		public int getChromaticNumber()
		{
			return _partitions.size();
		}

		private Set<V> getPartition(final int i)
		{
			return new AbstractSet() {
				public Iterator iterator() { return _partitions.get(i).iterator(); }
				public int size() { return _partitions.get(i).size(); }
				// Compares by value; a vertex without a colour matches no class.
				public boolean contains(Object o) { return Integer.valueOf(i).equals(_colorMap.get(o)); }
			};
		}
	}

	private static class DegreeComparator<V extends Vertice, E extends Edge>
		implements Comparator<V>
	{
		private final UndirectedGraph _graph;

		public DegreeComparator(UndirectedGraph graph)
		{
			_graph = graph;
		}

		public int compare(V o1, V o2)
		{
			// Difference of neighbour counts gives ascending degree, e.g. degrees 2 and 5 compare
			// as -3.
			return _graph.getNeighbours(o1).size() - _graph.getNeighbours(o2).size();
		}
	}
}
