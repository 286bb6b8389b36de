/*
 * Presents the elements of a backing collection that pass the abstract evaluate test as a live
 * filtered Collection; nothing is copied, so size and iteration rescan the backing collection on
 * every call. The iterator always holds the next matching element ready, which is how hasNext
 * answers without advancing. add and remove pass an element through only when it passes the test.
 * Removal during iteration first copies the rest of the walk.
 */
package net.sourceforge.pelretor.util.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class SubCollectionView<T> implements Collection<T>{
	private class SubCollectionIterator implements Iterator<T>{

		public SubCollectionIterator(){
			_iter = _collection.iterator();
			// Pre-fetches the first match so hasNext can just check whether one is waiting.
			findNext();
		}
		public boolean hasNext() {
			// A null stands for no further match, so a null element that passes evaluate also ends
			// iteration.
			return _t != null;
		}

		public T next() {
			T t = _t;
			_last = t;
			findNext();
			return t;
		}

		public void remove() {
			// The elements still ahead are copied out once, before the backing collection
			// changes under its iterator.
			if (!_detached) {
				ArrayList<T> ahead = new ArrayList<T>();
				_iter.forEachRemaining(ahead::add);
				_iter = ahead.iterator();
				_detached = true;
			}
			// Goes through the outer remove, which checks evaluate again and then removes one
			// equal element from the backing collection.
			SubCollectionView.this.remove(_last);
		}
		
		private void findNext(){
			_t = null;		
			while(_iter.hasNext()){
				T t = _iter.next();
				if( evaluate(t)){
					_t = t;
					break;
				}
			}
		}
		private Iterator<T> _iter;
		private T _t;
		// element most recently returned by next()
		private T _last;
		// whether _iter walks a copy of the rest
		private boolean _detached;
	}
	public SubCollectionView(Collection<T> collection){
		_collection = collection;
	}
	public int size() {
		int size = 0;
		for( T t: _collection)
			if( evaluate(t))
				++size;
		return size;
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean contains(Object o) {
		// The filter is checked first, so an element that fails evaluate counts as absent even
		// when the backing collection holds it.
		return evaluate((T)o) && _collection.contains(o);
	}

	public boolean containsAll(Collection<?> collection) {
		for(Object o: collection)
			if( !contains(o))
				return false;
		return true;
	}
	public abstract boolean evaluate(T t);

	public Iterator<T> iterator() {
		return new SubCollectionIterator();
	}

	public Object[] toArray() {
		Object[] o = new Object[size()];
		int i = 0;
		for(T t : this){
			o[i] = t;
			++i;
		}
		return o;
	}
	public <S> S[] toArray(S[] ts) {
		int i = 0;
		for( T t: this){
			ts[i] = (S)t;
			++i;
		}
		return ts;
	}

	public boolean add(T t) {
		if(evaluate(t))
			return _collection.add(t);
		return false;
	}

	public boolean addAll(Collection<? extends T> collection) {
		boolean r = false;
		for(T t: collection)
			if( add(t))
				r = true;
		return r;
	}

	public boolean remove(Object o) {
		if(evaluate((T)o))
			return _collection.remove(o);
		return false;
	}

	public boolean retainAll(Collection<?> collection) {
		boolean r = false;
		// Removes through the iterator, so the backing collection is changed only after the
		// iterator has copied the elements still ahead.
		Iterator<T> it = iterator();
		while( it.hasNext() ){
			T t = it.next();
			if( !collection.contains(t)){
				it.remove();
				r = true;
			}
		}
		return r;
	}

	public boolean removeAll(Collection<?> collection) {
		boolean r = false;
		for(Object o : collection)
			if( remove(o))
				r = true;
		return r;
	}

	/**
	 * The view is copied into a list first, so removeAll walks that copy and not the backing
	 * collection it is shrinking.
	 */
	public void clear() {
		// Only the elements the view shows leave the backing collection.
		removeAll(new ArrayList<T>(this));
	}

	private final Collection<T> _collection;
}
