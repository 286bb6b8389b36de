package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 一个无环的连通无向图，称为自由树，而含有图中所有顶点的自由树，称为该无向图的
 * 生成树（spanning tree）；边的权之和最小的生成树，称为该无向图的最小生成树
 * （minimum spanning tree）。
 */
public interface SpanningTree<V extends Vertice, E extends Edge> {
	/**
	 * 返回该树的树根。
	 */
	public V getRoot();
	/**
	 * 返回组成该树的所有边的集合。
	 */
	public Set<E> getEdges();
	/**
	 * 返回某条边的权值。如果该边不属于该树，返回0。
	 */
	public Number getEdgeWeight(E e);
	/**
	 * 返回该树的权（所有树边的权值之和）。
	 */
	public Number getWeight();
}
