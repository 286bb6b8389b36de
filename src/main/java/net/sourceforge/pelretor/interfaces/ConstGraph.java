package net.sourceforge.pelretor.interfaces;

import java.util.Map;
import java.util.Set;

/**
 * Read-only directed graph; edges are reached from their start vertice through getSuccessors.
 */
public interface ConstGraph<V extends Vertice, E extends Edge> {
    public Set<E> getSuccessors( V vertice );

    public V getStart( E edge );

    public V getEnd( E edge );

    public Set<V> getVertices();

    public Set<E> getEdges();
    
    /**
     * Creates a map that associates a value with every vertice of this graph.
     * @return an empty map that associates a value with every vertice of this graph.
     */
    public <T> Map<V,T> createVerticeMap();
    
    /**
     * Creates a map that associates a value with every edge of this graph.
     * @return an empty map that associates a value with every edge of this graph.
     */
    public <T> Map<E,T> createEdgeMap();

	/**
	 * Returns the edge from 'start' to 'end'.
	 */
	public E getEdge( V start, V end );
}
