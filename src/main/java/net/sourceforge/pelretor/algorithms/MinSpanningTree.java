package net.sourceforge.pelretor.algorithms;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.sets.SubSetView;

/**
 * a class for undirected graph minimal spanning tree.
 *
 */

public class MinSpanningTree {
	/**
	 * Prim's greedy algorithms
	 * @param graph: input undirected graph
	 * @param weightMap: a map from each edge to a weight. it must implement Map<E, ? extends Number>.
	 * @return a SpanningTree describing result MST
	 */
	public static <V extends Vertice, E extends Edge> SpanningTree Prim(UndirectedGraph<V, E> graph, Map<E, ? extends Number> weightMap) {
		// Maps each reached vertice to the tree edge that reached it. The root never gets an
		// entry.
		Map<V, E> previousMap = graph.createVerticeMap();
		// The priority queue for Prim's algorithm.
		TreeSet<E> edges = new TreeSet<E>(new PrimComparator(weightMap));
		
		// An empty graph makes next() throw NoSuchElementException.
		V root = graph.getVertices().iterator().next();
		// getEnd of a neighbour edge is taken as its far end, here and in the loop.
		edges.addAll(graph.getNeighbours(root));
		while (!edges.isEmpty()) {
			E e = edges.pollFirst();
			// An edge into the root or a reached vertice that edges.remove missed is skipped.
			if (graph.getEnd(e).equals(root) || previousMap.containsKey(graph.getEnd(e)))
				continue;
			previousMap.put(graph.getEnd(e), e);
			for (E f : graph.getNeighbours(graph.getEnd(e))) {
				// Edges back to the root or to a reached vertice leave the queue. All other edges
				// join it.
				if (graph.getEnd(f).equals(root) || previousMap.containsKey(graph.getEnd(f))) {
					edges.remove(f);
				} else {
					edges.add(f);
				}
			}
		}
		return new PrimSpanningTree(graph, weightMap, root, previousMap);
	}
	
	// Implements the spanning tree result
	private static class PrimSpanningTree<V extends Vertice, E extends Edge> implements SpanningTree<V, E> {
		private final ConstGraph _graph;
		private final Map<E, ? extends Number> _weightMap;
		private final V _root;
		private final Map _childEdgeMap;

		public PrimSpanningTree(ConstGraph graph, Map<E, ? extends Number> weightMap, V root, Map childEdgeMap) {
			_graph = graph;
			_weightMap = weightMap;
			_root = root;
			_childEdgeMap = childEdgeMap;
		}

		/**
		 * return root vertice of MST
		 */
		public V getRoot() {
			return _root;
		}

		/**
		 * return edges in MST
		 */
		public Set<E> getEdges() {
			return new SubSetView<E>(_graph.getEdges()) {
				public boolean evaluate(E e) {
					// An edge is in the tree if it is the stored edge of either of its ends.
					return (_childEdgeMap.containsKey(_graph.getStart(e)) && _childEdgeMap.get(_graph.getStart(e)).equals(e)) ||
					       (_childEdgeMap.containsKey(_graph.getEnd(e)) && _childEdgeMap.get(_graph.getEnd(e)).equals(e));
				}
			};
		}

		/**
		 * get weight of an edge in Map
		 */
		public Number getEdgeWeight(E e) {
			return _weightMap.get(e);
		}

		/**
		 * get weight of MST
		 */
		public Number getWeight() {
			double weight = 0;
			for (E e : getEdges()) {
				// Recomputed from the weight map on every call.
				weight += _weightMap.get(e).doubleValue();
			}
			return weight;
		}
	}
	
	// comparator class for Prim's algorithm
	// minimum is first smallest distance
	private static class PrimComparator<V extends Vertice, E extends Edge> implements Comparator<E> {
		
		private final Map<E, ? extends Number> _weightMap;
		
		public PrimComparator(Map<E, ? extends Number> weightMap) {
			_weightMap = weightMap;
		}
		
		public int compare(E e1, E e2) {
			if (_weightMap.get(e1).doubleValue() < _weightMap.get(e2).doubleValue()) {
				return -1;
			} else if (_weightMap.get(e2).doubleValue() < _weightMap.get(e1).doubleValue()) {
				return 1;
			} else if (!e1.equals(e2)) {
				// Distinct edges of equal weight never compare as 0, so the TreeSet keeps all of
				// them.
				return -1;
			} else {
				return 0;
			}
		}
	}
}
