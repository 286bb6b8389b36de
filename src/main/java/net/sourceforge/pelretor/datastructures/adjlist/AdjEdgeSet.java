package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Live view of all edges, built over the graph's adjacency list. The size is taken from the graph
 * rather than counted.
 */
public class AdjEdgeSet<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> extends AbstractSet<E> {
	
	private final G
		_graph;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	/**
	 * Keeps the given list reference, so later changes to the graph show through this view.
	 */
	public AdjEdgeSet (
			final G graph,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_graph = graph;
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
	public Iterator<E> iterator() {
		return
			new AdjEdgeIterator<G, V, E>
				(_graph, _adjList);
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
		return _graph.getNumEdges();
	}
	
	@Override
	public boolean contains (final Object obj) {
		return true;
	}
	
}
