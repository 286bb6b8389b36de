package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Walks every vertex's adjacency list in slot order and yields one edge per list entry.
 */
public class AdjEdgeIterator<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> implements Iterator<E> {
	
	private final G
		_graph;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	public AdjEdgeIterator (
			final G graph,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_graph = graph;
		_adjList = adjList;
		// Moves the cursor from (0, -1) to the first edge, so hasNext is right before the first
		// next.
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
		// The entries after it move down one place, so the walk resumes from its position.
		_index = _last.getIndex();
		_adjIndex = _last.getAdjIndex() - 1;
		findNext();
	}
	
	/**
	 * Steps one position, then skips null vertex slots and exhausted lists. After the last edge,
	 * _index equals the list size, which ends hasNext.
	 */
	private void findNext() {
		_adjIndex++;
		while (
				_index != _adjList.size() &&
				(
					_adjList.get(_index) == null ||
					_adjIndex == _adjList.get(_index).size()
				)
		) {
			_index++;
			_adjIndex = 0;
		}
	}
	
	/**
	 * Starting at (0, -1) makes the first findNext try position 0 of slot 0.
	 */
	private int
		_index = 0,
		_adjIndex = -1;
	
	private E
		_last;
	
}
