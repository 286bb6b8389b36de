/*
 * Base for adjacency-list graphs, typed on itself through G, where vertices are reached by slot
 * index and edges by vertex index plus position in its list.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import net.sourceforge.pelretor.interfaces.Graph;

public abstract class AbstractAdjListGraph<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> implements Graph<V, E> {
	
	public abstract int getNumVertices();
	
	public abstract int getNumEdges();
	
	public abstract V getVertice (int index);
	
	public abstract E getEdge (int index, int adjIndex);
	
}
