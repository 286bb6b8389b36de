/*
 * Extends the bidirectional filtered view to undirected graphs by adding neighbour queries.
 * Neighbour edges come from the source graph and are kept only when the edge and both its
 * endpoints pass the subclass's evaluate tests, the same rule the inherited edge queries use.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.sets.SubSetView;

public abstract class SubUGraphView<G extends UndirectedGraph<V, E>, V extends Vertice, E extends Edge> 
        extends SubBiGraphView<G, V, E> implements UndirectedGraph<V, E> {

    public SubUGraphView(G graph) {
        super(graph);
    }

    @Override
    public Set<E> getNeighbours(V v) {
        // v itself is not tested, only each edge the source lists as incident to v.
        return new SubSetView<E>(getSource().getNeighbours(v)) {
            @Override
            public boolean evaluate(E e) {
                // Both endpoints are tested, so it does not matter which side of the edge v is on.
                return SubUGraphView.this.evaluate(SubUGraphView.this.getSource().getStart(e))
                        && SubUGraphView.this.evaluate(SubUGraphView.this.getSource().getEnd(e))
                        && SubUGraphView.this.evaluate(e);
            }
        };
    }
}
