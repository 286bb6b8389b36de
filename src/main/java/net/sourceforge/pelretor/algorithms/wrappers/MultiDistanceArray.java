package net.sourceforge.pelretor.algorithms.wrappers;

import java.util.List;
import java.util.Map;

import net.sourceforge.pelretor.algorithms.interfaces.DistanceMatrix;
import net.sourceforge.pelretor.algorithms.interfaces.DistanceVector;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * Will store the requested single distance vectors
 */
public abstract class MultiDistanceArray<V extends Vertice, E extends Edge>
        implements DistanceMatrix<V, E> {
    /**
     * Holds one distance vector per source, filled lazily. It is built as a vertex map of the
     * graph passed to the constructor.
     */
    private Map<V, DistanceVector> _matrix;
    public MultiDistanceArray(ConstGraph graph) {
        _matrix = graph.createVerticeMap();
    }

    /** {@inheritDoc} 
     * Pre: distance vector will be defined
     */
    public Number getDistance(V source, V dest) {
        // A source's vector is computed on its first request only, then reused by every later
        // distance or path query from that source.
        if (!_matrix.containsKey(source)) {
            _matrix.put(source, getDistanceVector(source));
        }
        return _matrix.get(source).getDistanceTo(dest);
    }

    /** {@inheritDoc}
     * Pre: get distance will also be defined (for some algorithms)
     */
    public List<E> getPathTo(V source, V dest) {
        if (!_matrix.containsKey(source)) {
            _matrix.put(source, getDistanceVector(source));
        }
        return _matrix.get(source).getPathTo(dest);
    }

    /** Get the distance vector from source to all vertices
     * @param source the source vertex
     * @return the given distance vector
     */
    public abstract DistanceVector getDistanceVector(V source);
}
