/*
 * Declares all-pairs results: the distance between two vertices, and a path between them as a list
 * of edges.
 */
package net.sourceforge.pelretor.algorithms.interfaces;

import java.util.List;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 距离矩阵。
 * 给出图中所有节点之间的距离。
 */
public interface DistanceMatrix<V extends Vertice, E extends Edge> {
	public Number getDistance(V from, V to);
	public List<E> getPathTo(V from, V to);
}
