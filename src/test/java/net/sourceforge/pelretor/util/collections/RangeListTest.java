/*
 * Checks that a RangeList of 5 yields 0 and then 1 from its list iterator, and that previous
 * returns the value next last gave.
 */
package net.sourceforge.pelretor.util.collections;

import static org.junit.Assert.assertEquals;

import java.util.ListIterator;

import org.junit.Test;

public class RangeListTest {
	@Test
	public void listIteratorStepsBackOverWhatItReturned() {
		ListIterator<Integer> it = new RangeList(5).listIterator();
		assertEquals(0, it.nextIndex());
		assertEquals(Integer.valueOf(0), it.next());
		assertEquals(Integer.valueOf(1), it.next());
		assertEquals(2, it.nextIndex());
		assertEquals(1, it.previousIndex());
		// The cursor moves back from 2 to 1.
		assertEquals(Integer.valueOf(1), it.previous());
		assertEquals(1, it.nextIndex());
	}
}
