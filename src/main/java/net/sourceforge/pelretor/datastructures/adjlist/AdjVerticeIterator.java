package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Yields vertices in slot order, skipping null slots.
 */
public class AdjVerticeIterator<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> implements Iterator<V> {
	
	private final G
		_graph;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	AdjVerticeIterator (final G graph, final ArrayList<ArrayList<Integer>> adjList) {
		_graph = graph;
		_adjList = adjList;
		// Moves from -1 to the first non-null slot before hasNext is called.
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
	 * @return The <code>Vertice</code> object which is next in the iteration.
	 */
	@Override
	public V next() {
		final V v = _graph.getVertice(_index);
		_last = v;
		findNext();
		return v;
	}
	
	/**
	 * Removes the vertex last returned; slots do not move, so the cursor stays.
	 */
	@Override
	public void remove() {
		_graph.removeVertice(_last);
	}
	
	/**
	 * After the last vertex, _index equals the list size, which ends hasNext.
	 */
	private void findNext() {
		
		_index++;
		
		while (_index != _adjList.size() && _adjList.get(_index) == null)
			_index++;
		
	}
	
	private int
		_index = -1;
	
	private V
		_last;
	
}
