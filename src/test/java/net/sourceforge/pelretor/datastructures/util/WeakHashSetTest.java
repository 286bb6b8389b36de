/*
 * Checks that WeakHashSet's iterator removes exactly the element its last next returned, and that
 * iteration then goes on over the rest.
 */
package net.sourceforge.pelretor.datastructures.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class WeakHashSetTest {
	@Test
	public void iteratorRemovesTheElementItReturned() {
		WeakHashSet<String> set = new WeakHashSet<>();
		set.addAll(Set.of("a", "b", "c"));
		Iterator<String> it = set.iterator();
		String first = it.next();
		it.remove();

		HashSet<String> rest = new HashSet<>();
		// Draining this iterator after remove must still reach the other two of the three
		// elements.
		it.forEachRemaining(rest::add);
		assertFalse(set.contains(first));
		assertEquals(2, rest.size());
		assertEquals(rest, new HashSet<>(set));
	}
}
