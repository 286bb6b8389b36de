package net.sourceforge.pelretor.algorithms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.algorithms.interfaces.Cut;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.Join;
import net.sourceforge.pelretor.util.JoinVerticeVisitor;
import net.sourceforge.pelretor.util.sets.SubSetView;

/**
 * a class for undirected graph minimum cut
 *
 */

public class MinCut {
	/**
	 * Stoer-Wagner mininum cut without terminal vertice pair
	 * @param graph: input undirected graph
	 * @param weightMap: a map from each edge to a weight. it must implement Map<E, ? extends Number>.
	 * @return a Cut describing cutting partition
	 */
	public static <V extends Vertice, E extends Edge>
	Cut StoerWagner(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap) {
		// create a working graph: copy of input graph
		BiAdjListGraph workingGraph = new BiAdjListGraph();
		// working graph's weight map
		Map<BiAdjListGraph.Edge, Double> workingWeightMap = workingGraph.createEdgeMap();
		// map from working vertices to list of input vertices
		Map<BiAdjListGraph.Vertice, ArrayList<V>> reverseMap = workingGraph.createVerticeMap();
		// map from input vertices to work vertices
		Map<V, BiAdjListGraph.Vertice> map = graph.createVerticeMap();
		// The visitor holds these same map objects, so the loop below sees the updates it makes
		// during each join.
		StoerWagnerJoinVisitor visitor = new StoerWagnerJoinVisitor(workingWeightMap, reverseMap, map);
		// map for partition partial cut
		Map<V, Boolean> partitionMap = graph.createVerticeMap();
		// best cut partition
		Map<V, Boolean> bestPartitionMap = graph.createVerticeMap();
		
		// minimum cut weight found, initialized to max possible value
		double bestCutWeight = Double.MAX_VALUE;
		
		// init maps to every vertice
		for (V v : graph.getVertices()) {
			// False means the right side. Only vertices merged into the source are set true.
			partitionMap.put(v, false);
			// create each vertice in working graph and initialize
			BiAdjListGraph.Vertice workingVertice = workingGraph.createVertice();
			map.put(v, workingVertice);
			// initialize with only one input vertice
			ArrayList<V> innerVertices = new ArrayList<V>();
			innerVertices.add(v);
			reverseMap.put(workingVertice, innerVertices);
		}
		// init working graph's edges, one working edge per input edge
		for (E e : graph.getEdges()) {
			V start = graph.getStart(e);
			V end = graph.getEnd(e);
			// find corresponding edges in working graph
			BiAdjListGraph.Vertice workingStart = map.get(start);
			BiAdjListGraph.Vertice workingEnd = map.get(end);
			BiAdjListGraph.Edge workingEdge = workingGraph.createEdge(workingStart, workingEnd);
			// Every input edge needs a weight. A missing entry makes doubleValue() fail on
			// null.
			workingWeightMap.put(workingEdge, weightMap.get(e).doubleValue());
		}
		// start pick source vertice
		V source = graph.getVertices().iterator().next();
		// find corresponding vertice in working graph with this source vertice
		BiAdjListGraph.Vertice workingSource = map.get(source);
		// update partition map partial result
		partitionMap.put(source, true);
		
		// repeat the process while more than one working vertice remains
		while (workingGraph.getVertices().size() > 1) {
			// weight of cut
			double cutWeight = 0;
			// aux value to find the most tightly connected neighbour
			double maxWeight = 0;
			// that neighbour, the sink. start vertice is source
			BiAdjListGraph.Vertice workingSink = null;
			// weight between the source and each neighbour, out- and in-edges added up
			Map<BiAdjListGraph.Vertice, Double> neighbourWeights = new HashMap<BiAdjListGraph.Vertice, Double>();
			// record compute weight of edges starting from source
			for (BiAdjListGraph.Edge workingE : workingGraph.getSuccessors(workingSource)) {
				// Working edges are directed, so successors and predecessors are both summed for
				// the total weight at the source. For example, 2.0 out and 3.0 in give 5.0.
				double weight = workingWeightMap.get(workingE).doubleValue();
				cutWeight += weight;
				neighbourWeights.merge(workingGraph.getEnd(workingE), weight, Double::sum);
			}
			// record compute weight of edges ending with source
			for (BiAdjListGraph.Edge workingE : workingGraph.getPredecessors(workingSource)) {
				double weight = workingWeightMap.get(workingE).doubleValue();
				cutWeight += weight;
				neighbourWeights.merge(workingGraph.getStart(workingE), weight, Double::sum);
			}
			// find the neighbour of largest weight
			for (Map.Entry<BiAdjListGraph.Vertice, Double> entry : neighbourWeights.entrySet()) {
				// Strict > keeps the first of equally heavy neighbours. A zero-weight neighbour
				// never becomes the sink.
				if (entry.getValue() > maxWeight) {
					maxWeight = entry.getValue();
					workingSink = entry.getKey();
				}
			}
			//update if found smaller weight
			if (cutWeight < bestCutWeight) {
				// Strict < keeps the earliest of equal cuts.
				bestCutWeight = cutWeight;
				// update corresponding partition of all input vertices
				for (V v : graph.getVertices()) {
					// Snapshot taken before the merge, so true marks exactly the input vertices
					// merged into the source so far. The first round records the cut around the
					// single source vertice.
					bestPartitionMap.put(v, partitionMap.get(v));
				}
			}
			// escape this loop once nothing is joined to the source, after weighing its cut
			if (workingSink == null) break;
			// combine source and sink, sink's inner vertices go to source
			for (V v : reverseMap.get(workingSink)) {
				// Read before the join, which replaces source and sink with the new joined vertice
				// returned below.
				partitionMap.put(v, true);
			}
			// join source and sink in working graph, visitor of JoinVertice() will do the updating
			workingSource = Join.JoinVertices(workingGraph, workingSource, workingSink, visitor);
		}
		
		// With one vertice the weight stays Double.MAX_VALUE and the partition map stays empty.
		return new StoerWagnerCut<V, E>(graph, bestPartitionMap, bestCutWeight);
	}
	
	/**
	 * Visitor class for Join of BiAdjListGraph
	 *
	 * @param <V> type of vertice
	 * @param <E> type of edge
	 */
	private static class StoerWagnerJoinVisitor<V extends Vertice, E extends Edge> extends JoinVerticeVisitor<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> {
		private Map<BiAdjListGraph.Edge, Double> _workingWeightMap;
		private Map<BiAdjListGraph.Vertice, ArrayList<V>> _reverseMap;
		private Map<V, BiAdjListGraph.Vertice> _map;

		public StoerWagnerJoinVisitor(Map<BiAdjListGraph.Edge, Double> workingWeightMap, Map<BiAdjListGraph.Vertice, ArrayList<V>> reverseMap, Map<V, BiAdjListGraph.Vertice> map) {
			_workingWeightMap = workingWeightMap;
			_reverseMap = reverseMap;
			_map = map;
		}

		/**
		 * visitor function to join two vertices in working graph
		 * join vertices of v1 with v2 in working graph
		 * join reverse map list of v1 with v2
		 * all vertices on the list map to joined vertice
		 */
		@Override
		public void joinVertice(BiAdjListGraph.Vertice v1, BiAdjListGraph.Vertice v2, BiAdjListGraph.Vertice joinedVertice) {
			// join vertices and update reverse map
			ArrayList<V> innerVertices = new ArrayList<V>();
			innerVertices.addAll(_reverseMap.get(v1));
			innerVertices.addAll(_reverseMap.get(v2));
			_reverseMap.put(joinedVertice, innerVertices);
			// update map
			for (V v : innerVertices) {
				// Keeps map pointing every input vertice at its current working vertice.
				_map.put(v, joinedVertice);
			}
		}

		/**
		 * update weight to the joined edge
		 */
		@Override
		public void joinEdge(BiAdjListGraph.Edge e1, BiAdjListGraph.Edge e2, BiAdjListGraph.Edge joinedEdge) {
			// Parallel edges produced by the join become one edge with the summed weight, e.g. 2.0
			// and 3.0 give 5.0.
			_workingWeightMap.put(joinedEdge, _workingWeightMap.get(e1) + _workingWeightMap.get(e2));			
		}

		/**
		 * simply transfer weight between edges
		 */
		@Override
		public void singleEdge(BiAdjListGraph.Edge e, BiAdjListGraph.Edge transferredEdge) {
			// An edge moved onto the joined vertice keeps its weight.
			_workingWeightMap.put(transferredEdge, _workingWeightMap.get(e));
		}
		
	}
	
	/**
	 * Implementation of minimum Cut interface
	 *
	 * @param <V> type of vertice
	 * @param <E> type of edge
	 */
	private static class StoerWagnerCut<V extends Vertice, E extends Edge> implements Cut<V, E> {
		private final ConstGraph<V, E> _graph;
		private final Map<V, Boolean> _partitionMap;
		private final Number _cutWeight;

		public StoerWagnerCut(
				ConstGraph<V, E> graph,
				Map<V, Boolean> partitionMap,
				Number cutWeight
			) {
			_graph = graph;
			_partitionMap = partitionMap;
			_cutWeight = cutWeight;
		}
		
		public Set<V> leftSubSet() {
			return new SubSetView<V>(_graph.getVertices()) {
				public boolean evaluate(V v) {
					// Unboxing needs an entry for each vertice. The map is filled only once at
					// least one round has been recorded.
					return _partitionMap.get(v);
				}
			};
		}
		
		public Set<V> rightSubSet() {
			return new SubSetView<V>(_graph.getVertices()) {
				public boolean evaluate(V v) {
					return !_partitionMap.get(v);
				}
			};
		}
		
		public Set<E> cutSet() {
			return new SubSetView<E>(_graph.getEdges()) {
				public boolean evaluate(E e) {
					// An edge is cut when its ends lie on different sides, whatever its direction.
					return (_partitionMap.get(_graph.getStart(e)) && !_partitionMap.get(_graph.getEnd(e))) || 
						(_partitionMap.get(_graph.getEnd(e)) && !_partitionMap.get(_graph.getStart(e)));
				}
			};
		}
		
		public Number cutWeight() {
			return _cutWeight;
		}
		
	}
}
