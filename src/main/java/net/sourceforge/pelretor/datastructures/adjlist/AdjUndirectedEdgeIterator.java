package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Yields each undirected edge once, even though it is stored in both endpoints' lists.
 */
public class AdjUndirectedEdgeIterator<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> implements Iterator<E> {
	
	private final G
		_graph;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	public AdjUndirectedEdgeIterator (
			final G graph,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_graph = graph;
		_adjList = adjList;
		// Moves the cursor from (0, -1) to the first kept entry before hasNext is called.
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
		return _index < _adjList.size();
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
		final E e = _graph.getEdge(_index, _adjIndex);
		_last = e;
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
		_graph.removeEdge(_last);
		// The entries after it move down one place, so the walk resumes from its position. Its
		// twin lies in a list whose entries below that list's index are skipped anyway.
		_index = _last.getIndex();
		_adjIndex = _last.getAdjIndex() - 1;
		findNext();
	}
	
	// Each undirected edge is visited once, from its lower-indexed end.
	private void findNext() {
		_adjIndex++;
		// Skips null slots, exhausted lists and entries whose neighbour index is below _index. A
		// self-loop is kept. For example, edge 1-3 is returned from vertex 1 only.
		while (_index != _adjList.size())
			if (_adjList.get(_index) == null || _adjIndex == _adjList.get(_index).size()) {
				_index++;
				_adjIndex = 0;
			} else if (_adjList.get(_index).get(_adjIndex) < _index)
				_adjIndex++;
			else
				break;
	}
	
	private int
		_index = 0,
		_adjIndex = -1;
	
	private E
		_last;
	
}
