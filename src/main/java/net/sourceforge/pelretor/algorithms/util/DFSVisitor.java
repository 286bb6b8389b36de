package net.sourceforge.pelretor.algorithms.util;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 基于深度优先搜索的操作器。
 */
public abstract class DFSVisitor<V extends Vertice, E extends Edge, R> {
	/**
	 * 开始访问过程。用于复位内容。
	 */
	public void start() {}
	/**
	 * 结束整个访问过程。
	 */
	public void end() {}
	/**
	 * 获取结果。
	 */
	public abstract R getResult();
	/**
	 * 访问到某点。
	 * @return    false => 停止搜索。
	 */
	public boolean foundVertice(V v) {
		// The default never stops. False stops the whole search and leaves gray vertices
		// unfinished.
		return true;
	}
	/**
	 * 访问完某点。
	 */
	public void finishedVertice(V v) {}
	/**
	 * 访问到某边。
	 */
	public void foundEdge(E e) {}
	/**
	 * 访问到树边。
	 * @return    false => 不沿该边继续搜索。
	 */
	public boolean foundTreeEdge(E e) {
		// False skips descent and finishedEdge. The end vertex stays white, so a later edge can
		// reach it as a tree edge again.
		return true;
	}
	/**
	 * 访问到后向边。
	 */
	public void foundBackEdge(E e) {}
	/**
	 * 访问完某树边。
	 * 访问到某边时，有三种情况：树边调用foundTreeEdge()，后向边调用foundBackEdge()，
	 * 前向边或横跨边调用foundForewardOrCrossEdge()。只有当foundTreeEdge()返回true
	 * 且沿该边的搜索未被停止时，才调用finishedEdge()。
	 */
	public void finishedEdge(E e) {}
	
	/**
	 * 访问到前向边或横跨边。
	 */
	public void foundForewardOrCrossEdge(E e) {}
}
