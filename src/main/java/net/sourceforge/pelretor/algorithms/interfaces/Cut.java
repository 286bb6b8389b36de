package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 对一个图顶点集合的一个分割。
 */
public interface Cut<V extends Vertice, E extends Edge> {
	/**
	 * 返回其左半部分顶点集合
	 */
	public Set<V> leftSubSet();
	/**
	 * 返回其右半部分顶点集合
	 */
	public Set<V> rightSubSet();
	/**
	 * 返回自左向右的边集合。
	 */
	public Set<E> cutSet();
	/**
	 * 自左向右边的权值之和，一般用于计算最小割。
	 */
	public Number cutWeight();
}
