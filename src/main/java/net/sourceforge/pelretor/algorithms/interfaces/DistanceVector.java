/*
 * Declares single-source results: the source vertex, its distance to a vertex, and the edge path
 * that reaches it.
 */
package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.List;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 距离向量。
 */
public interface DistanceVector<V extends Vertice, E extends Edge> {
	public V getSource();
	public Number getDistanceTo(V v);
	public List<E> getPathTo(V v);
}
