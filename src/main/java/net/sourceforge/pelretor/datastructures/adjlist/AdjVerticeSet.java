package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Live view of non-null vertex slots. The size is taken from the graph's count rather than
 * counted.
 */
public class AdjVerticeSet<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>
> extends AbstractSet<V> {
	
	private final G
		_graph;
	
	private final ArrayList<ArrayList<Integer>>
		_adjList;
	
	public AdjVerticeSet (
			final G graph,
			final ArrayList<ArrayList<Integer>> adjList
	) {
		_graph = graph;
		_adjList = adjList;
	}
	
	/**
	 * Returns an iterator over the set of <code>Vertice</code> objects.
	 *
	 * <p>This method returns an iterator over the <code>Vertice</code>
	 * objects.</p>
	 *
	 * @return An iterator over the <code>Vertice</code> objects.
	 */
	@Override
	public Iterator<V> iterator() {
		return
			new AdjVerticeIterator<G, V, E>
				(_graph, _adjList);
	}
	
	/**
	 * Returns the number of <code>Vertice</code> objects in the
	 * <code>VerticeSet</code>.
	 *
	 * <p>This method returns the number of <code>Vertice</code> objects in
	 * this set.</p>
	 *
	 * @return The number of <code>Vertice</code> objects in the set.
	 */
	@Override
	public int size() {
		return _graph.getNumVertices();
	}
	
	@Override
	public boolean contains (final Object obj) {
		return true;
	}
	
}
