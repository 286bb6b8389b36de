/*
 * Presents a read view of a source graph that keeps only what two abstract tests accept. A vertex
 * is kept when evaluate(V) holds; an edge is kept only when its start, its end and the edge itself
 * all pass, and that rule is shared by getEdges, getSuccessors and getEdge. Endpoint lookups and
 * map creation are passed straight to the source graph, and subclasses supply only the two
 * evaluate methods.
 */
package net.sourceforge.pelretor.util.graph;

import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.sets.SubSetView;

public abstract class SubGraphView<G extends ConstGraph<V, E>, V extends Vertice, E extends Edge> implements ConstGraph<V, E> {
    /**
     * The unfiltered graph that every query reads from.
     */
    private final G _graph;
    
    public SubGraphView(G graph) {
        _graph = graph;
    }

    @Override
    public Set<E> getSuccessors(V v) {
        // The vertex v is not tested; the source's outgoing edges of v are filtered. So for a v
        // outside the view this returns only edges whose endpoints pass, which excludes every edge
        // starting at v.
        return new SubSetView<E>(getSource().getSuccessors(v)) {
            @Override
            public boolean evaluate(E e) {
                return SubGraphView.this.evaluate(SubGraphView.this.getSource().getStart(e))
                        && SubGraphView.this.evaluate(SubGraphView.this.getSource().getEnd(e))
                        && SubGraphView.this.evaluate(e);
            }
        };
    }

    @Override
    public V getStart(E e) {
        // Passed through without testing whether e belongs to the view.
        return getSource().getStart(e);
    }

    @Override
    public V getEnd(E e) {
        return getSource().getEnd(e);
    }

    @Override
    public Set<V> getVertices() {
        // Vertices need only evaluate(V); unlike edges, there is no further condition.
        return new SubSetView<V>(getSource().getVertices()) {
            @Override
            public boolean evaluate(V v) {
                return SubGraphView.this.evaluate(v);
            }
        };
    }

    @Override
    public Set<E> getEdges() {
        return new SubSetView<E>(getSource().getEdges()) {
            @Override
            public boolean evaluate(E e) {
                // For example, an edge from a to b with a accepted but b rejected is left out,
                // whatever evaluate(E) returns.
                return SubGraphView.this.evaluate(SubGraphView.this.getSource().getStart(e))
                        && SubGraphView.this.evaluate(SubGraphView.this.getSource().getEnd(e))
                        && SubGraphView.this.evaluate(e);
            }            
        };
    }

    @Override
    public E getEdge(V start, V end) {
        // Short-circuits, so the source lookup runs only when both vertices pass; when all three
        // tests pass, the source is asked a second time for the edge it returns.
        if(evaluate(start) && evaluate(end) && evaluate(getSource().getEdge(start, end))) {
            return getSource().getEdge(start, end); 
        }
        
        // Also returned for a rejected edge, so callers cannot tell a missing edge from a filtered
        // one.
        return null;
    }

    @Override
    public <T> Map<V, T> createVerticeMap() {
        // The map comes from the source graph, so it is not limited to the view's vertices.
        return getSource().createVerticeMap();
    }

    @Override
    public <T> Map<E, T> createEdgeMap() {
        return getSource().createEdgeMap();
    }

    public G getSource() {
        return _graph;
    }
    
    /**
     * Vertex test that subclasses supply; edge filters also apply it to both endpoints.
     */
    public abstract boolean evaluate(V v);
    
    public abstract boolean evaluate(E e);
}
