/*
 * Presents the arithmetic sequence start, start + step, and so on, below end as a read-only List
 * without storing any element. Every value and position is computed from the three final fields,
 * using start + index * step, and every mutator throws UnsupportedOperationException. subList and
 * listIterator(int) build new range objects or iterators from those same fields rather than
 * copying values.
 */
package net.sourceforge.pelretor.util.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RangeList implements List<Integer>{
	private class RangeIterator implements ListIterator<Integer>{
		public RangeIterator(){}
		public RangeIterator(int i){
			// Starts at the i-th value; with start 2, step 3 and i = 2, the first call to next
			// returns 8.
			_element = _start + i * _step;
		}
		
		public boolean hasNext() {
			return _element < _end;
		}

		public Integer next() {
			int n = _element;
			_element += _step;
			return n;
		}

		public boolean hasPrevious() {
			return _element - _step >= _start;
		}

		public Integer previous() {
			_element -= _step;
			return _element;
		}

		public int nextIndex() {
			// Recovers the position from the value: with start 4 and step 3, the value 7 gives 7/3
			// - 4/3 = 2 - 1 = 1.
			return _element / _step - _start / _step;
		}

		public int previousIndex() {
			return _element / _step - _start / _step - 1;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		public void set(Integer e) {
			throw new UnsupportedOperationException();
		}

		public void add(Integer e) {
			throw new UnsupportedOperationException();			
		}
		
		/**
		 * The field initializer runs before either constructor body, so the no-argument
		 * constructor starts at the first value, and the int constructor then overwrites it.
		 */
		int _element = _start;
	}
	public RangeList(int start, int end, int step){
		_start = start;
		_end = end;
		_step = step;
	}
	public RangeList(int end){
		_start = 0;
		_end = end;
		_step = 1;
	}
	
	public int size() {
		// Ceiling division: start 0, end 10, step 3 gives (10 + 2) / 3 = 4, matching 0, 3, 6 and
		// 9.
		return (_end - _start + _step - 1)/ _step;
	}

	public boolean isEmpty() {
		return _start >= _end;
	}

	public boolean contains(Object o) {
		if( !Integer.class.isInstance(o))
			return false;
		Integer i = (Integer)o;
		// A value belongs to the list when it has the same remainder as start modulo step and lies
		// in [start, end); with start 1 and step 3, 7 matches and 8 does not.
		return ( _start % _step == i.intValue() % _step ) && ( _start <= i ) && ( i < _end );
	}

	public Iterator<Integer> iterator() {
		return new RangeIterator();
	}

	public Object[] toArray() {
		Object[] ts = new Object[size()];
		int i = 0;
		for(int e = _start; e < _end; e += _step){
			ts[i] = e;
			++i;
		}
		return ts;
	}

	/**
	 * Writes into the caller's array from index 0 and returns that same array, so it must already
	 * hold size() slots.
	 */
	public <T> T[] toArray(T[] ts) {
		int i = 0;
		for(int e = _start; e < _end; e += _step){
			ts[i] = (T)new Integer(e);
			++i;
		}
		return ts;
	}

	public boolean add(Integer e) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection<?> clctn) {
		Iterator it = clctn.iterator();
		while(it.hasNext()){
			Object o = it.next();
			if( !Integer.class.isInstance(o) )
				return false;
			Integer i = (Integer)o;
			if( !contains(i) )
				return false;
		}
		return true;
	}

	public boolean addAll(Collection<? extends Integer> clctn) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(int i, Collection<? extends Integer> clctn) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection<?> clctn) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection<?> clctn) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public Integer get(int i) {
		// Computed arithmetically: with start 2 and step 3, get(2) is 8.
		return _start + i * _step;
	}

	public Integer set(int i, Integer e) {
		throw new UnsupportedOperationException();
	}

	public void add(int i, Integer e) {
		throw new UnsupportedOperationException();
	}

	public Integer remove(int i) {
		throw new UnsupportedOperationException();
	}

	public int indexOf(Object o) {
		if( !Integer.class.isInstance(o)){
			return -1;
		}
		Integer i = (Integer)o;
		if( _start % _step != i.intValue() % _step || i.intValue() < _start || _end <= i.intValue() )
			return -1;
		// Inverse of get: with start 2 and step 3, the value 8 gives (8 - 2) / 3 = 2.
		return (i.intValue() - _start)/_step;
	}

	public int lastIndexOf(Object o) {
		// values in a range are unique
		return indexOf(o);
	}

	public ListIterator<Integer> listIterator() {
		return new RangeIterator();
	}

	public ListIterator<Integer> listIterator(int i) {
		return new RangeIterator(i);
	}

	public List<Integer> subList(int i, int i1) {
		// Both bounds are mapped through the index formula: with start 0 and step 2, subList(1, 3)
		// becomes RangeList(2, 6, 2), which holds 2 and 4.
		return new RangeList(_start + i * _step, _start +  i1 * _step, _step);
	}

	private final int _start;
	private final int _end;
	private final int _step;
}
