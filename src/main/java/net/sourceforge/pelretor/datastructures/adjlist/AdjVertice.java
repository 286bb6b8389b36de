/*
 * Identifies a vertex only by its slot index in the adjacency list. Two vertices are equal when
 * they have the same runtime class and the same index, and the index itself is the hash.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import net.sourceforge.pelretor.interfaces.Vertice;

public abstract class AdjVertice<
		G extends AbstractAdjListGraph<G,V,E>,
		V extends AdjVertice<G,V,E>,
		E extends AdjEdge<G,V,E>
> implements Vertice {
	
	private int
		_index;
	
	public AdjVertice (int index) {
		_index = index;
	}
	
	@Override
	public int hashCode() {
		return _index;
	}
	
	@Override
	public boolean equals (Object obj) {
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		@SuppressWarnings("unchecked")
		final AdjVertice<G, V, E> other = (AdjVertice<G, V, E>) obj;
		if (_index != other._index)
			return false;
		return true;
	}
	
	public int getIndex() {
		return _index;
	}
	
}
