/*
 * Stores one value per undirected edge, using the same list-of-lists layout as the adjacency
 * lists. Each undirected edge sits in both endpoints' lists, so writes and removals go to both
 * entries and either direction reads the same value. The graph keeps the shape in step through the
 * resize and vertex/edge notification methods.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;

import net.sourceforge.pelretor.util.maps.FunctionalMap;

public class AdjUndirectedEdgeMap<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>,
		T
> extends FunctionalMap<E, T> {
	
	public AdjUndirectedEdgeMap (final G graph) {
		super (graph.getEdges());
		_graph = graph;
	}
	
	public void resize (final int size) {
		while (_map.size() != size) {
			if (_map.size() < size)
				_map.add(null);
			else
				_map.remove(_map.size() - 1);
		}
	}
	
	public void verticeAdded (final int index) {
		_map.set(index, new ArrayList<T>());
	}
	
	public void verticeRemoved (final int index) {
		_map.set(index, null);
	}
	
	public void edgeResize (final int index, final int size) {
		while (_map.get(index).size() != size) {
			if (_map.get(index).size() < size)
				_map.get(index).add(null);
			else
				_map.get(index).remove(_map.get(index).size() - 1);
		}
	}
	
	public void edgeAdded (final int index) {
		_map.get(index).add(null);
	}
	
	public void edgeRemoved (final int index, final int adjIndex) {
		_map.get(index).remove(adjIndex);
	}
	
	@Override
	public boolean hasMapping(final E e) {
		return
			_map.get(e.getIndex()) != null &&
			_map.get(e.getIndex()).get(e.getAdjIndex()) != null;
	}
	
	/**
	 * After setting this entry, it asks the graph for the edge running from e's end back to its
	 * start and writes the same value there, so a value put on 2→5 is also read back through 5→2.
	 */
	@Override
	public void putMapping(final E e, final T t) {
		_map.get(e.getIndex()).set(e.getAdjIndex(), t);
		final E re = _graph.getEdge (_graph.getEnd(e),
				_graph.getStart(e));
		_map.get(re.getIndex()).set(re.getAdjIndex(), t);
	}
	
	@Override
	public T getMapping(final E e) {
		// Reads only this entry, which holds the same value as its reverse because putMapping
		// wrote both.
		return _map.get(e.getIndex()).get(e.getAdjIndex());
	}
	
	@Override
	public void removeMapping(final E e) {
		_map.get(e.getIndex()).set(e.getAdjIndex(), null);
		// Clears the reverse entry too, as putMapping wrote both.
		final E re = _graph.getEdge (_graph.getEnd(e),
				_graph.getStart(e));
		_map.get(re.getIndex()).set(re.getAdjIndex(), null);
	}
	
	/**
	 * Nulls every inner entry but keeps all list sizes; null vertex slots are skipped.
	 */
	@Override
	public void removeAllMappings() {
		for (int index = 0; index < _map.size(); index++)
			if (_map.get(index) != null)
				for (int adjIndex = 0; adjIndex < _map.get(index).size(); adjIndex++)
					_map.get(index).set(adjIndex, null);
	}
	
	private ArrayList<ArrayList<T>>
		_map = new ArrayList<ArrayList<T>>();
	
	/**
	 * Needed only to find the reverse entry of an edge.
	 */
	private final G
		_graph;
	
}
