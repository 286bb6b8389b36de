/*
 * Computes a maximum flow from source to sink with the Ford–Fulkerson method over edge capacities
 * given by weightMap. Each round a depth-first search finds a path using only edges with capacity
 * left, every edge on it gains the path's bottleneck, and the reverse edge, if present, loses the
 * same amount so that later rounds may cancel it. Rounds stop once no such path reaches the sink.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.Map;

import net.sourceforge.pelretor.algorithms.interfaces.Flow;
import net.sourceforge.pelretor.algorithms.util.DFSRandomPathVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class MaxFlow
{
	public static <V extends Vertice, E extends Edge> Flow FordFulkerson(ConstGraph<V, E> graph, Map<E, ? extends Number> weightMap, V source, V sink)
	{
		Map<E, Number> flowMap = graph.<Number>createEdgeMap();
		// Every edge starts at flow 0.
		for (E e: graph.getEdges())
			flowMap.put(e, 0);

		FordFulkersonVisitor<V, E> visitor = new FordFulkersonVisitor<V, E>(sink, weightMap, flowMap);

		while (Traverse.depthFirstSearch(graph, source, visitor)) {
			double minCapacity = Double.MAX_VALUE;
			for (E e: visitor.getPath()) {
				// Residual capacity is weight minus flow; e.g. edges of capacity 5 and 3 carrying
				// 1 and 0 give a bottleneck of 3.
				double capacity = weightMap.get(e).doubleValue() - flowMap.get(e).doubleValue();
				minCapacity = Math.min(minCapacity, capacity);
			}
			for (E e: visitor.getPath()) {
				flowMap.put(e, flowMap.get(e).doubleValue() + minCapacity);

				// do undirected flows
				E f = graph.getEdge(graph.getEnd(e), graph.getStart(e));
				if (f == null)
					continue;
				// Negative flow on the reverse edge raises its residual capacity, e.g. weight 0
				// and flow -3 leave 3 to push back.
				flowMap.put(f, flowMap.get(f).doubleValue() - minCapacity);
			}
		}

		return new FordFulkersonFlow<V, E>(graph, source, sink, flowMap);
	}

	private static class FordFulkersonFlow<V extends Vertice, E extends Edge>
		implements Flow<V, E>
	{
		private final ConstGraph<V, E> _graph;
		private final V _source;
		private final V _sink;
		private final Map<E, ? extends Number> _flowMap;

		public FordFulkersonFlow(ConstGraph<V, E> graph, V source, V sink, Map<E, ? extends Number> flowMap)
		{
			_graph = graph;
			_source = source;
			_sink = sink;
			_flowMap = flowMap;
		}

		public V getSource()
		{
			return _source;
		}

		public V getSink()
		{
			return _sink;
		}

		public Number getFlowAt(E e)
		{
			if (_flowMap.containsKey(e))
				return _flowMap.get(e);
			// Edges unknown to the flow map report zero flow.
			return new Integer(0);
		}

		public Number getFlow()
		{
			// Net flow is the sum over the source's outgoing edges, including any negative amounts
			// from cancelled flow.
			double flow = 0.0;
			for (E e: _graph.getSuccessors(_source)) {
				flow += _flowMap.get(e).doubleValue();
			}

			return flow;
		}
	}

	private static class FordFulkersonVisitor<V extends Vertice, E extends Edge>
		extends DFSRandomPathVisitor<V, E>
	{
		private final Map<E, ? extends Number> _weightMap;
		private Map<E, Number> _flowMap;

		public FordFulkersonVisitor(V sink, Map<E, ? extends Number> weightMap, Map<E, Number> flowMap)
		{
			super(sink);
			_weightMap = weightMap;
			_flowMap = flowMap;
		}

		public boolean foundTreeEdge(E e)
		{
			double capacity = _weightMap.get(e).doubleValue() - _flowMap.get(e).doubleValue();

			if (capacity > 0)
				return super.foundTreeEdge(e);

			return false;
		}

		public Boolean getResult()
		{
			return super.getResult() && (!getPath().empty());
		}
	}
}
