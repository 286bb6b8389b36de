package net.sourceforge.pelretor.interfaces;

import java.util.Set;

/**
 * if you use an 'instanceof BidirectionalGraph' check somewhere in the code to find out if you can call getPredecessors
 * on a graph, then you violate the L(iskov)S(ubstitution)P(rinciple)
 */
public interface BidirectionalGraph<V extends Vertice, E extends Edge> extends ConstGraph<V, E> {
    /**
     * get incoming edges of vertice
     */
    public Set<E> getPredecessors( V vertice );
}
