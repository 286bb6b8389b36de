/*
 * Identifies an edge only by the vertex slot it leaves from and its position in that vertex's
 * adjacency list; equality and hashing use just those two ints.
 */
package net.sourceforge.pelretor.datastructures.adjlist;

import net.sourceforge.pelretor.interfaces.Edge;

public class AdjEdge<
		G extends AbstractAdjListGraph<G,V,E>,
		V extends AdjVertice<G,V,E>,
		E extends AdjEdge<G,V,E>
> implements Edge {
	
	private int
		_index,
		_adjIndex;
	
	public AdjEdge (int index, int adjIndex) {
		_index = index;
		_adjIndex = adjIndex;
	}
	
	@Override
	public int hashCode() {
		// Cantor pairing of the two indices, so small non-negative pairs hash apart: index 2,
		// adjIndex 1 gives 3*4/2+1 = 7.
		return (_index + _adjIndex) * (_index + _adjIndex + 1) / 2 + _adjIndex;
	}
	
	@Override
	public boolean equals (Object obj) {
		if (obj == null)
			return false;
		// An exact class match is required, so edges of different classes with the same indices
		// are unequal.
		if (getClass() != obj.getClass())
			return false;
		@SuppressWarnings("unchecked")
		final AdjEdge<G, V, E> other = (AdjEdge<G, V, E>) obj;
		if (_index != other._index)
			return false;
		if (_adjIndex != other._adjIndex)
			return false;
		return true;
	}
	
	public int getIndex() {
		return _index;
	}
	
	public int getAdjIndex() {
		return _adjIndex;
	}
	
}
