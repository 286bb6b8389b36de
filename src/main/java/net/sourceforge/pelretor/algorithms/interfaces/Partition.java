package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.Collection;
import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 图顶点集合的分割。
 */
public interface Partition<V extends Vertice, E extends Edge> {
	/**
	 * 获得该点所在的顶点子集。
	 */
	public Set<V> getPartitionOf(V vertice);
	/**
	 * 获得所有顶点子集。
	 */
	public Collection<? extends Set<V>> getPartitions();
}
