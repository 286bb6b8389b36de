/*
 * Extends the filtered graph view to bidirectional graphs by adding predecessor queries.
 * Predecessor edges come from the source graph and go through the same test used for successors
 * and edges: both endpoints and the edge itself must pass the subclass's evaluate methods.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.BidirectionalGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.sets.SubSetView;

public abstract class SubBiGraphView<G extends BidirectionalGraph<V, E>, V extends Vertice, E extends Edge> 
        extends SubGraphView<G, V, E> implements BidirectionalGraph<V, E> {

    public SubBiGraphView(G graph) {
        super(graph);
    }

    @Override
    public Set<E> getPredecessors(V v) {
        // The vertex v itself is not checked; the source's predecessor set for v is filtered edge
        // by edge.
        return new SubSetView<E>(getSource().getPredecessors(v)) {
            @Override
            public boolean evaluate(E e) {
                // Endpoints are checked before the edge, so an edge whose start or end is outside
                // the view is dropped even if evaluate(E) accepts it.
                return SubBiGraphView.this.evaluate(SubBiGraphView.this.getSource().getStart(e))
                        && SubBiGraphView.this.evaluate(SubBiGraphView.this.getSource().getEnd(e))
                        && SubBiGraphView.this.evaluate(e);
            }
        };
    }
}
