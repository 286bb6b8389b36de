/*
 * Keeps a stack of the tree edges from the start vertex to the current vertex: an edge is pushed
 * when it is taken and popped when its subtree is finished. If the search stops, finishedEdge is
 * not called, so the stack still holds the path to the vertex where the search stopped.
 */
package net.sourceforge.pelretor.algorithms.util;

import java.util.Stack;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 记录当前路径的Depth First Search访问器。
 */
public abstract class DFSPathVisitor<V extends Vertice, E extends Edge, R> extends DFSVisitor<V, E, R> {
	@Override
	public void start() {
		// Subclasses that override start call super.start() to keep this reset.
		_path.clear();
	}
	
	/**
	 * 返回当前路径。
	 */
	public final Stack<E> getPath() {
		return _path;
	}
	
	@Override
	public boolean foundTreeEdge(E edge) {
		super.foundTreeEdge(edge);
		_path.push(edge);
		return true;
	}
	@Override
	public void finishedEdge(E edge) {
		super.finishedEdge(edge);
		_path.pop();
	}
	
	private Stack<E> _path = new Stack<E>();
}
