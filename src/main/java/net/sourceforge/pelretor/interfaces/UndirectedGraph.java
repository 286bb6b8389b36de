package net.sourceforge.pelretor.interfaces;

import java.util.Set;

/**
 * An undirected graph is a graph where the logical direction of an edge is not interesting:
 * For each edge e = (s,t) exists an edge e' = (t, s)
 */
public interface UndirectedGraph<V extends Vertice, E extends Edge> extends BidirectionalGraph<V, E> {
	/**
	 * Returns the edges connecting start with its neighbours.
	 */
    public Set<E> getNeighbours( V start );
}
