/*
 * Declares queries for biconnected components: all of them, or only those that contain a given
 * vertex.
 */
package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.Collection;
import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 如果顶点集合中的两个不同点间存在两条顶点不重复的路径，就说这两个点
 * 是双连通的。极大的双连通部分称为一个双连通分支（bi-connected
 * component）。
 */
public interface BiconnectedPartion<V extends Vertice, E extends Edge> {
	/**
	 * Returns a collection because one vertex can belong to several components.
	 */
	public Collection<? extends Set<V>> getComponentsOf(V v);
	public Collection<? extends Set<V>> getComponents();
}
