package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Walks one vertex's whole list, including neighbours with lower indices. Each element comes from
 * the owning set's wrapEdge.
 */
public class AdjUndirectedNeighbourIterator<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> implements Iterator<E> {
	
	private final AdjUndirectedNeighbourSet<G, V, E>
		_collection;
	
	private final G
		_graph;
	
	private final int
		_index;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	AdjUndirectedNeighbourIterator (
			final AdjUndirectedNeighbourSet<G, V, E> collection,
			final G graph,
			final int index,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_collection = collection;
		_graph = graph;
		_index = index;
		_adjList = adjList;
		findNext();
	}
	
	/**
	 * Checks whether the iteration has more elements.
	 *
	 * <p>This method returns <code>true</code> if the iteration has more
	 * elements, and <code>false</code> otherwise.</p>
	 *
	 * @return <code>true</code> if the iteration has more elements.
	 */
	@Override
	public 	boolean hasNext() {
		// The vertex slot must not be null, or this throws NullPointerException.
		return _adjIndex < _adjList.get(_index).size();
	}
	
	/**
	 * Returns the next element of the iteration.
	 *
	 * <p>This method returns the next element in the iteration.</p>
	 *
	 * @return The <code>Edge</code> object which is next in the iteration.
	 */
	@Override
	public E next() {
		final E e = _collection.wrapEdge (_index, _adjIndex);
		findNext();
		return e;
	}
	
	/**
	 * Removes from the underlying <code>Graph</code> object the
	 * <code>Edge</code> object last returned by the iteration.
	 *
	 * @see {@link Iterator#remove}
	 */
	@Override
	public void remove() {
		_graph.removeEdge (_collection.wrapEdge(_index, _adjIndex - 1));
		// The entries after it move down one place.
		_adjIndex--;
	}
	
	public int getIndex() {
		return _index;
	}
	
	public int getAdjIndex() {
		return _adjIndex;
	}
	
	/**
	 * Only steps forward, since every entry of the list is yielded.
	 */
	private void findNext() {
		_adjIndex++;
	}
	
	/**
	 * Starting at -1 lets the constructor's findNext land on position 0.
	 */
	private int
		_adjIndex = -1;
	
}
