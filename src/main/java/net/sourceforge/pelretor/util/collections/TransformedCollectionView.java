/*
 * Presents a backing collection through the abstract transform as a Collection of another type,
 * computed on the fly without copying. Size comes straight from the backing collection, while
 * contains and remove scan transformed items and compare them with equals. Removal goes through
 * the iterator, whose remove deletes the current backing element. add is refused, so addAll throws
 * at its first element unless a subclass overrides add.
 */
package net.sourceforge.pelretor.util.collections;

import java.util.Collection;
import java.util.Iterator;

public abstract class TransformedCollectionView<I, O> implements Collection<O> {
	public TransformedCollectionView(Collection<I> collection){
		_collection = collection;
	}
	public int size() {
		return _collection.size();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public Iterator<O> iterator() {
		return new TransformedCollectionIterator();
	}
	public Object[] toArray() {
		Object[] ts = new Object[size()];
		int i = 0;
		for(O o: this ){
			ts[i] = o;
			++i;
		}
		return ts;
	}

	public <T> T[] toArray(T[] ts) {
		int i = 0;
		for(O o: this){
			ts[i] = (T)o;
			++i;
		}
		return ts;
	}
	public boolean contains(Object o) {
		// Linear scan: transform runs on each element until one is equal to o.
		for(O item: this)
			if( item.equals(o))
				return true;
		return false;
	}

	public boolean add(O o) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o) {
		Iterator<O> it = iterator();
		while(it.hasNext()){
			O item = it.next();
			// Only the first equal item is removed, through the backing iterator.
			if( item.equals(o)){
				it.remove();
				return true;
			}
		}
		return false;
	}

	public boolean containsAll(Collection<?> collection) {
		for(Object o: collection){
			if( !contains(o) )
				return false;
		}
		return true;
	}
	public boolean addAll(Collection<? extends O> collection) {
		boolean r = false;
		for(O o: collection)
			if( add(o))
				r = true;
		return r;
	}

	public boolean removeAll(Collection<?> collection) {
		boolean changed = false;
		for(Object o: collection)
			if(remove(o))
				changed = true;
		return changed;
	}

	public boolean retainAll(Collection<?> collection) {
		boolean changed = false;
		Iterator<O> it = iterator();
		while(it.hasNext()){
			O o = it.next();
			if( !collection.contains(o)){
				it.remove();
				changed = true;
			}			
		}
		return changed;
	}

	public void clear() {
		// Empties the whole backing collection, since every backing element is shown by the view.
		_collection.clear();
	}
	
	public abstract O transform(I input);
	
	final Collection<I> _collection;
	private class TransformedCollectionIterator implements Iterator<O>{

		public boolean hasNext() {
			return _iter.hasNext();
		}

		public O next() {
			// transform runs again on each call, so every pass over the view produces newly
			// transformed items.
			return transform(_iter.next());
		}

		public void remove() {
			_iter.remove();
		}
		/**
		 * Created along with each iterator, so it starts at the beginning of the backing
		 * collection.
		 */
		Iterator<I> _iter = _collection.iterator();
	}
}
