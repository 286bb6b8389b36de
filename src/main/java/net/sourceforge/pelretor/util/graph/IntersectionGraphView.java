/*
 * Restricts a graph to the vertices and edges held in two supplied sets, by implementing the two
 * membership tests that SubGraphView uses to filter vertices, edges, successors and edge lookups.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class IntersectionGraphView<G extends ConstGraph<V, E>, V extends Vertice, E extends Edge> extends SubGraphView<G, V, E> {
    /**
     * Held by reference and never copied, so changes to these sets change the view.
     */
    private final Set<V> _verticeSet;
    private final Set<E> _edgeSet;
    
    public IntersectionGraphView(G graph, Set<V> verticeSet, Set<E> edgeSet) {
        super(graph);
        _verticeSet = verticeSet;
        _edgeSet = edgeSet;
    }

    @Override
    public boolean evaluate(V v) {
        // A vertex belongs to the view exactly when the vertex set contains it.
        return _verticeSet.contains(v);
    }

    @Override
    public boolean evaluate(E e) {
        return _edgeSet.contains(e);
    }
}
