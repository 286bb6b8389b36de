/*
 * Restricts an undirected graph to the vertices and edges held in two given sets, by giving
 * SubUGraphView the membership tests it applies to vertices, edges, successors, predecessors and
 * neighbours.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;

/** 两个图的交集.
 */
public class IntersectionUGraphView<G extends UndirectedGraph<V, E>, V extends Vertice, E extends Edge>  
        extends SubUGraphView<G, V, E> {
    /**
     * Stored by reference, so the caller's later edits are visible through the view.
     */
    private final Set<V> _verticeSet;
    private final Set<E> _edgeSet;

    public IntersectionUGraphView(G graph, Set<V> verticeSet, Set<E> edgeSet) {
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
        // Endpoint membership is checked separately by the inherited filters, so an edge in this
        // set still drops out if an endpoint is not in the vertex set.
        return _edgeSet.contains(e);
    }
}
