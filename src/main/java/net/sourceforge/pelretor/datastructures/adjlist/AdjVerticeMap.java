/*
 * Keeps one value per vertex in a flat list indexed by vertex slot, where null means no mapping;
 * the graph calls resize so every index stays in range.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import java.util.ArrayList;

import net.sourceforge.pelretor.util.maps.FunctionalMap;

public class AdjVerticeMap<
		G extends AbstractAdjListGraph<G, V, E>,
		V extends AdjVertice<G, V, E>,
		E extends AdjEdge<G, V, E>,
		T
> extends FunctionalMap<V, T> {
	
	public AdjVerticeMap (final G graph) {
		super (graph.getVertices());
	}
	
	@Override
	public boolean hasMapping(final V v) {
		return _map.get(v.getIndex()) != null;
	}

	@Override
	public void putMapping(final V v, final T t) {
		_map.set(v.getIndex(), t);
	}

	@Override
	public T getMapping(final V v) {
		return _map.get(v.getIndex());
	}

	@Override
	public void removeMapping(final V v) {
		_map.set(v.getIndex(), null);
	}
	
	/**
	 * Nulls every slot but keeps the list length.
	 */
	@Override
	public void removeAllMappings() {
		for (int index = 0; index < _map.size(); index++)
			_map.set(index, null);
	}
	
	public void resize (final int size) {
		while (_map.size() != size) {
			if (_map.size() < size)
				_map.add(null);
			else
				_map.remove(_map.size() - 1);
		}
	}
	
	/**
	 * Clears any value left in the slot, so a vertex placed there starts unmapped.
	 */
	public void verticeAdded (final int index) {
		_map.set(index, null);
	}
	
	public void verticeRemoved (final int index) {
		_map.set(index, null);
	}
	
	private ArrayList<T>
		_map = new ArrayList<T>();
	
}
