/*
 * Runs a recursive depth-first search from one start vertex and reports each step to a DFSVisitor.
 * Vertices are gray while on the recursion stack and black when finished. The colour of an edge's
 * end decides whether the edge is reported as a tree edge, a back edge, or a forward or cross
 * edge.
 */
package net.sourceforge.pelretor.algorithms;

import java.util.Map;

import net.sourceforge.pelretor.algorithms.util.DFSVisitor;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class Traverse {
	/**
	 * 深度优先遍历。
	 * @return    visitor的结果。
	 */
	public static <V extends Vertice, E extends Edge, R> R depthFirstSearch(ConstGraph<V, E> graph, V start, DFSVisitor<V, E, R> visitor) {
		Map<V, Color> colorMap = graph.createVerticeMap();
		for (V v : graph.getVertices()) {
			colorMap.put(v, Color.White);
		}
		visitor.start();
		// Only vertices reachable from start are visited; end() and getResult() still run after an
		// early stop.
		dfs(graph, start, visitor, colorMap);
		visitor.end();
		return visitor.getResult();
	}
	
	private static enum Color {
		White, Gray, Black
	}
	
	private static <V extends Vertice, E extends Edge, R> boolean dfs(ConstGraph<V, E> graph, V start, DFSVisitor<V, E, R> visitor, Map<V, Color> colorMap) {
		colorMap.put(start, Color.Gray);
		if (!visitor.foundVertice(start)) {
			return false;
		}
		for (E e : graph.getSuccessors(start)) {
			V end = graph.getEnd(e);
			visitor.foundEdge(e);
			if (colorMap.get(end).equals(Color.White)) {
				if (visitor.foundTreeEdge(e)) {
					// A false return unwinds every level at once and skips finishedEdge and
					// finishedVertice for the vertices still open.
					if (!dfs(graph, end, visitor, colorMap)) {
						return false;
					}	
					visitor.finishedEdge(e);					
				}
			} else if (colorMap.get(end).equals(Color.Gray)) {
				visitor.foundBackEdge(e);
			} else {
				visitor.foundForewardOrCrossEdge(e);
			}
		}
		colorMap.put(start, Color.Black);
		visitor.finishedVertice(start);
		return true;
	}
}
