/*
 * Holds elements through weak references, so an element the garbage collector reclaims drops out
 * of what the set yields. Each element is wrapped in a WeakElement whose hash and equality follow
 * its referent. The wrappers sit in a HashSet that add and remove search with a fresh wrapper.
 * Iteration and size see only referents still reachable.
 */
package net.sourceforge.pelretor.datastructures.util;

import java.lang.ref.WeakReference;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class WeakHashSet<T> extends AbstractSet<T> {
    class WeakHashSetIterator implements Iterator<T> {

        public WeakHashSetIterator() {
            // A copy is walked, so remove can take the element last returned out of the set
            // although findNext has already looked past it.
            _iter = new ArrayList<WeakElement<T>>(_elements).iterator();
            // Finds the first live element now, so hasNext is correct before next is called.
            findNext();
        }

        @Override
        public boolean hasNext() {
			return _t != null;
        }

        @Override
        public T next() {
			_last = _t;
			findNext();
			return _last;
        }

        @Override
        public void remove() {
            WeakHashSet.this.remove(_last);
        }

        private void findNext() {
        	_t = null;
			while ( _iter.hasNext() && _t == null ) {
				_t = _iter.next().get();
			}
        }

        private Iterator<WeakElement<T>> _iter;
        
        /**
         * Strong reference to the element that next will return; it keeps that element from being
         * collected between hasNext and next, and null means the walk is done.
         */
        private T _t = null;

        private T _last = null;
    }

    class WeakElement<T> extends WeakReference<T> {
		private WeakElement( T t ) {
			super( t );
		}

		@Override
		public int hashCode() {
			return get().hashCode();
		}

        @Override
        public boolean equals( Object obj ) {
            if ( ( obj == null ) || ( getClass() != obj.getClass() ) ) {
                return false;
            } else {
                @SuppressWarnings("unchecked")
				WeakElement<T> other = ( WeakElement<T> ) obj;
                // Compares referents, so a fresh wrapper around an equal object matches a stored
                // one, which remove relies on.
                if ( !( get().equals( other.get() ) ) ) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new WeakHashSetIterator();
    }

    @Override
    public int size() {
        // Only live referents count, as iteration yields only those.
        int size = 0;
        for (Iterator<T> i = iterator(); i.hasNext(); i.next())
            size++;
        return size;
    }

    @Override
    public boolean add( T t ) {
        return _elements.add( new WeakElement<T>( t ) );
    }

    @Override
    public boolean remove( Object o ) {
        return _elements.remove( new WeakElement<>( o ) );
    }

    private HashSet<WeakElement<T>> _elements = new HashSet<WeakElement<T>>();}
