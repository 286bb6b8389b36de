package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Edges stored in one vertex's adjacency list. Subclasses turn an (index, adjIndex) pair into an
 * edge through wrapEdge.
 */
public abstract class AdjNeighbourSet<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> extends AbstractSet<E> {
	
	private final G
		_graph;
	
	private final int
		_index;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	public AdjNeighbourSet (
			final G graph,
			final int index,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_graph = graph;
		_index = index;
		_adjList = adjList;
	}
	
	/**
	 * Returns an iterator over the set of <code>Edge</code> objects.
	 *
	 * <p>This method returns an iterator over the <code>Edge</code> objects.
	 * </p>
	 *
	 * @return An iterator over the <code>Edge</code> objects.
	 */
	@Override
	public Iterator iterator() {
		return
			new AdjNeighbourIterator (this, _graph, _index, _adjList);
	}
	
	/**
	 * Returns the number of <code>Edge</code> objects in the
	 * <code>EdgeSet</code>.
	 *
	 * <p>This method returns the number of <code>Edge</code> objects in this
	 * set.</p>
	 *
	 * @return The number of <code>Edge</code> objects in the set.
	 */
	@Override
	public int size() {
		// Is the list length, so the vertex slot must not be null.
		return _adjList.get(_index).size();
	}
	
	@Override
	public boolean contains (final Object obj) {
		@SuppressWarnings("unchecked")
		final E e = (E) obj;
		// Membership checks only the owning vertex, not the position. A non-AdjEdge argument
		// throws ClassCastException.
		return e.getIndex() == _index;
	}
	
	public abstract E wrapEdge (final int index, final int adjIndex);
	
}
