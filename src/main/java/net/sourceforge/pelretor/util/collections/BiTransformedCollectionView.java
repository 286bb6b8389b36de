/*
 * Adds an inverse mapping to a transformed view, so contains, add and remove work directly on the
 * backing collection in its own element type, instead of the parent's full scan or its refused
 * add.
 */
package net.sourceforge.pelretor.util.collections;

import java.util.Collection;

public abstract class BiTransformedCollectionView<I,O> extends TransformedCollectionView<I, O> {
	public BiTransformedCollectionView(Collection<I> collection){
		super(collection);
	}
	public boolean contains(Object o) {
		return _collection.contains(reverseTransform((O)o));
	}
	public boolean add(O o) {
		return _collection.add(reverseTransform(o));
	}
	public boolean remove(Object o) {
		return _collection.remove(reverseTransform((O)o));
	}
	/**
	 * Maps a view element back to a backing element; all three overrides above rely on it.
	 */
	public abstract I reverseTransform(O o);
}
