/*
 * Restricts a bidirectional graph to the vertices and edges held in two given sets, by supplying
 * the membership tests that SubBiGraphView applies to every vertex, edge, successor and
 * predecessor query.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.BidirectionalGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/** 两个图的交集.
 */
public class IntersectionBiGraphView<G extends BidirectionalGraph<V, E>, V extends Vertice, E extends Edge>  
        extends SubBiGraphView<G, V, E> {
    /**
     * Kept by reference, so later changes to the caller's sets show up in this view.
     */
    private final Set<V> _verticeSet;
    private final Set<E> _edgeSet;

    public IntersectionBiGraphView(G graph, Set<V> verticeSet, Set<E> edgeSet) {
        super(graph);
        _verticeSet = verticeSet;
        _edgeSet = edgeSet;
    }

    @Override
    public boolean evaluate(V v) {
        return _verticeSet.contains(v);
    }

    @Override
    public boolean evaluate(E e) {
        // Only edge membership is checked here; the inherited edge filters also require both
        // endpoints to be in the vertex set.
        return _edgeSet.contains(e);
    }
}
