package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.List;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 旅行售货员问题。
 */
public interface TravelingSalesmanPath<V extends Vertice, E extends Edge> {
	/**
	 * 返回该路径。
	 */
	public List<E> getPath();
	/**
	 * 返回该路径长度。
	 */
	public Number getLength();
	/**
	 * 返回到某顶点的访问次数。
	 */
	public int getNumVisits(V v);
	/**
	 * 如果该路径是一个没有重复点的哈密顿回路，返回true，否则返回false。
	 */
	public boolean isHamiltonianCircle();
}
