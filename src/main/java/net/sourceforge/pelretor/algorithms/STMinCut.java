package net.sourceforge.pelretor.algorithms;

import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.algorithms.interfaces.Cut;
import net.sourceforge.pelretor.algorithms.interfaces.Flow;
import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.sets.SubSetView;

/**
 * a class for directed Graph with source-sink pair's minimum cut
 *
 */

public class STMinCut {

	/**
	 * Minimum cut of source-sink pair derived from a given flow
	 * @param graph: input directed graph
	 * @param weightMap: a map from each edge to a weight. it must implement Map<E, ? extends Number>.
	 * @param flow: result flow by calling of Max Flow
	 * @return a Cut describing cutting partition
	 */
	public static <V extends Vertice, E extends Edge> Cut MaxFlowMinCut(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap, Flow flow, V source, V sink) {
		//Use Traverse.depthFirstSearch(); with a visitor that only traverses edges with flow < weight
		MaxFlowMinCutVisitor<V, E> visitor = new MaxFlowMinCutVisitor<V, E>(graph, weightMap, flow);
		//Use Map<V, Boolean>, to get reachable elements in resulting graph
		Map<V, Boolean> partitionMap = Traverse.<V, E, Map<V, Boolean>>depthFirstSearch(graph, source, visitor);

		//create cut using a MaxFlowCut
		return new MaxFlowCut(graph, weightMap, partitionMap);
	}

	/**
	 * Sides come from the partition map: true for vertices the search reached from the source.
	 */
	private static class MaxFlowCut<V extends Vertice, E extends Edge> implements Cut<V, E> {
		private final ConstGraph<V, E> _graph;
		private final Map<E, ? extends Number> _weightMap;
		private final Map<V, Boolean> _partitionMap;

		public MaxFlowCut(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap, Map<V, Boolean> partitionMap) {
			_graph = graph;
			_weightMap= weightMap;
			_partitionMap = partitionMap;
		}

		/** 
		 * result subgraph includes source list
		 */
		public Set<V> leftSubSet() {
			return new SubSetView<V>(_graph.getVertices()) {
				public boolean evaluate(V v) {
					// Every graph vertice has an entry, because the visitor starts all of them at
					// false.
					return _partitionMap.get(v);
				}
			};
		}

		/**
		 * result subgraph includes sink list
		 */
		public Set<V> rightSubSet() {
			return new SubSetView<V>(_graph.getVertices()) {
				public boolean evaluate(V v) {
					return !_partitionMap.get(v);
				}
			};
		}

		/**
		 * get cut set that has min cut weight
		 */
		public Set<E> cutSet() {
			return new SubSetView<E>(_graph.getEdges()) {
				public boolean evaluate(E e) {
					// Only edges from the left side to the right side count.
					return _partitionMap.get(_graph.getStart(e)) && !_partitionMap.get(_graph.getEnd(e));
				}
			};
		}

		/**
		 * cut weight is the sum of weights of the cut set
		 */
		public Number cutWeight() {
			// Recomputed on each call by summing the cut edges. For example, crossing edges of 2
			// and 5 give 7.0.
			double weight = 0;
			for (E e : cutSet()) {
				weight += _weightMap.get(e).doubleValue();
			}
			return weight;
		}
		
	}

	/**
	 * Visitor for algorithm max flow min cut
	 *
	 * @param <V> type of vertice
	 * @param <E> type of edge
	 */
	private static class MaxFlowMinCutVisitor<V extends Vertice, E extends Edge> extends DFSVisitor<V, E, Map<V, Boolean>> {

		private Map<V, Boolean> _partitionMap;
		private final Map<E, ? extends Number> _weightMap;
		private final Flow _flow;
		
		public MaxFlowMinCutVisitor(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap, Flow flow) {
			_weightMap = weightMap;
			_flow = flow;
			// log vertices in graph, initialize with false
			_partitionMap = graph.<Boolean>createVerticeMap();
			for (V v : graph.getVertices()) {
				_partitionMap.put(v, false);
			}
		}
		
		// set true found vertices
		public boolean foundVertice(V v) {
			_partitionMap.put(v, true);
			return true;
		}
		
		// mark tree edge if it has spare capacity
		public boolean foundTreeEdge(E e) {
			// Only edges whose flow is below their weight return true. The flow must hold a
			// value for every edge the search meets.
			if (_flow.getFlowAt(e).doubleValue() < _weightMap.get(e).doubleValue()) {
				return true;
			} else {
				return false;
			}
		}
		
		// the result is the partition map
		public Map<V, Boolean> getResult() {
			return _partitionMap;
		}
	}
}
