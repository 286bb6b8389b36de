/*
 * Stores one value per directed edge in a list of lists that mirrors the graph's adjacency lists:
 * one outer slot per vertex index and one inner slot per position in that vertex's list. The graph
 * keeps the shape in step by calling resize, verticeAdded, verticeRemoved, edgeAdded, edgeRemoved
 * and edgeResize as it changes. Lookups then index straight by an edge's two indices.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;

import net.sourceforge.pelretor.util.maps.FunctionalMap;

public class AdjEdgeMap<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>,
		T
> extends FunctionalMap<E, T> {
	
	public AdjEdgeMap (final G graph) {
		super (graph.getEdges());
	}
	
	/**
	 * Pads with null slots or trims from the end until exactly size outer slots exist; new slots
	 * hold no list until verticeAdded.
	 */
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
	
	/**
	 * Later values shift down one place, matching the adjacency list once the edge at adjIndex is
	 * removed.
	 */
	public void edgeRemoved (final int index, final int adjIndex) {
		_map.get(index).remove(adjIndex);
	}
	
	/**
	 * A removed vertex's slot is null, so it is checked before the inner lookup; a stored null
	 * counts as unmapped.
	 */
	@Override
	public boolean hasMapping(final E e) {
		return
			_map.get(e.getIndex()) != null &&
			_map.get(e.getIndex()).get (e.getAdjIndex()) != null;
	}

	@Override
	public void putMapping(final E e, final T t) {
		_map.get(e.getIndex()).set(e.getAdjIndex(), t);
	}

	@Override
	public T getMapping(final E e) {
		return _map.get(e.getIndex()).get(e.getAdjIndex());
	}

	@Override
	public void removeMapping(final E e) {
		_map.get(e.getIndex()).set(e.getAdjIndex(), null);
	}

	@Override
	public void removeAllMappings() {
		for (int index = 0; index < _map.size(); index++) {
			if (_map.get(index) != null)
				for (int adjIndex = 0; adjIndex < _map.get(index).size(); adjIndex++)
					_map.get(index).set(adjIndex, null);
		}
	}
	
	private ArrayList<ArrayList<T>>
		_map = new ArrayList<ArrayList<T>>();
	
}
