/*
 * Builds a travelling-salesman tour from a spanning tree. A depth-first search over the tree
 * edges, driven by SpanningTreeVisitor, writes a closed walk that goes along each tree edge once
 * in each direction and counts each arrival at a vertex. The walk is then shortened in place: two
 * consecutive edges are replaced by a direct graph edge wherever their middle vertex is reached
 * more than once. The edge list and the shared count map are handed to SpanningTreePath, which
 * reports the length, the visit counts and whether any vertex repeats.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.algorithms.interfaces.TravelingSalesmanPath;
import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.graph.IntersectionUGraphView;

/**
 * 售货员旅行问题。
 */
public class TravellingSalesman {
	/**
	 * 旅行售货员问题的最小生成树启发式求解方法。
	 */
	public static <V extends Vertice, E extends Edge> TravelingSalesmanPath<V, E> MinSpanningTreeHeuristic(UndirectedGraph<V, E> graph, SpanningTree<V, E> spanningTree) {
		// Keeps every graph vertex but only the spanning tree's edges, so the search can follow
		// tree edges alone.
		IntersectionUGraphView<UndirectedGraph<V, E>, V, E> tree = new IntersectionUGraphView<UndirectedGraph<V, E>, V, E>(graph, graph.getVertices(), spanningTree.getEdges());
		ArrayList<E> path = new ArrayList<E>();
		// Counts start at zero. The visitor raises them, the shortcut loop lowers them, and the
		// result keeps this same map.
		Map<V, Integer> numVisits = tree.createVerticeMap();
		for (V v : tree.getVertices()) {
			numVisits.put(v, 0);
		}
		SpanningTreeVisitor<V, E> visitor = new SpanningTreeVisitor<V, E>(tree, path, numVisits);
		// Each tree edge is appended when found and its reverse when finished, so the path walks
		// round the tree. Each arrival at a vertex raises its count.
		Traverse.depthFirstSearch(tree, spanningTree.getRoot(), visitor);		
		// 若中间顶点被多次访问，则用直达边跳过它
		int i = 0;
		// Example: in a star rooted at a with leaves b and c, the walk is a-b, b-a, a-c, c-a, and
		// a is counted twice. At i = 1 the middle vertex a has count 2, so if the graph has an
		// edge b-c, the pair b-a, a-c becomes b-c, giving a-b, b-c, c-a.
		while (i < path.size() - 1) {
			E e = path.get(i);
			E f = path.get(i + 1);
			V middle = tree.getEnd(e);
			if (numVisits.get(middle) > 1) {
				E g = graph.getEdge(tree.getStart(e), tree.getEnd(f));
				if (g != null) {
					path.set(i, g);
					path.remove(i + 1);
					numVisits.put(middle, numVisits.get(middle) - 1);
					// i is not advanced, so the new edge is tested against the edge after it,
					// which lets several vertices be skipped in a row.
					continue;
				}
			}
			i++;
		}
		return new SpanningTreePath<V, E>(path, numVisits, spanningTree);
	}
	
	/**
	 * Adds to the caller's path list and count map while the search runs; its own result is always
	 * null.
	 */
	private static class SpanningTreeVisitor<V extends Vertice, E extends Edge> extends DFSVisitor<V, E, Void> {
		public SpanningTreeVisitor(UndirectedGraph<V, E> graph, ArrayList<E> path, Map<V, Integer> numVisited) {
			_graph = graph;
			_path = path;
			_numVisited = numVisited;
		}
		@Override
		public void start() {
		}
		@Override
		public boolean foundTreeEdge(E edge) {
			_numVisited.put(_graph.getEnd(edge), _numVisited.get(_graph.getEnd(edge)) + 1);
			_path.add(edge);
			return true;
		}
		@Override
		public void finishedEdge(E edge) {
			// The walk steps back to the parent once the child's subtree is done.
			E back = _graph.getEdge(_graph.getEnd(edge), _graph.getStart(edge));
			_numVisited.put(_graph.getEnd(back), _numVisited.get(_graph.getEnd(back)) + 1);
			_path.add(back);
		}
		@Override
		public Void getResult() {
			return null;
		}
		public Map<V, Integer> getNumVisitedMap() {
			return _numVisited;
		}
		public ArrayList<E> getPath() {
			return _path;
		}
		
		private final UndirectedGraph<V, E> _graph;
		Map<V, Integer> _numVisited;
		ArrayList<E> _path;
	}
	
	private static class SpanningTreePath<V extends Vertice, E extends Edge> implements TravelingSalesmanPath<V, E> {

		public SpanningTreePath(ArrayList<E> path, Map<V, Integer> numVisits, SpanningTree<V, E> spanningTree) {
			_path = path;
			_numVisits = numVisits;
			_spanningTree = spanningTree;
		}

		@Override
		public List<E> getPath() {
			return _path;
		}

		@Override
		public Number getLength() {
			double length = 0;
			for (E e : _path) {
				// Weights come from the spanning tree; Prim's gives shortcut edges their weight too.
				length += _spanningTree.getEdgeWeight(e).doubleValue();
			}
			return length;
		}

		@Override
		public int getNumVisits(V v) {
			return _numVisits.get(v);
		}

		@Override
		public boolean isHamiltonianCircle() {
			// Returns false only when some vertex has more than one arrival; vertices with a count
			// of zero do not make it false.
			for (V v : _numVisits.keySet()) {
				if (_numVisits.get(v) > 1) {
					return false;
				}
			}
			return true;
		}

		private final ArrayList<E> _path;
		private final Map<V, Integer> _numVisits;
		private final SpanningTree<V, E> _spanningTree;
	}
}
