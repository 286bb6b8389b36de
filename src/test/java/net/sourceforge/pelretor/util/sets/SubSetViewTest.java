/*
 * Checks that the difference and intersection views follow later changes to their backing sets,
 * and that a predicate-filtered SubSetView's retainAll and clear remove only elements it shows.
 */
package net.sourceforge.pelretor.util.sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class SubSetViewTest {
	@Test
	public void differenceAndIntersectionFollowTheirSets() {
		Set<Integer> a = new TreeSet<>(Set.of(1, 2, 3, 4));
		Set<Integer> b = new HashSet<>(Set.of(2, 4, 5));
		Set<Integer> difference = new DifferenceSetView<>(a, b);
		Set<Integer> intersection = new IntersectionSetView<>(a, b);

		assertEquals(Set.of(1, 3), new HashSet<>(difference));
		assertEquals(Set.of(2, 4), new HashSet<>(intersection));
		assertFalse(difference.contains(5));
		assertFalse(intersection.contains(5));

		b.add(1);
		// After b gains 1, a minus b is just {3}.
		assertEquals(1, difference.size());
		assertTrue(intersection.contains(1));
		assertFalse(difference.contains(1));
	}

	@Test
	public void retainAllAndClearTouchOnlyWhatTheViewShows() {
		Set<Integer> all = new TreeSet<>(Set.of(1, 2, 3, 4, 5, 6));
		Set<Integer> even = new SubSetView<Integer>(all) {
			public boolean evaluate(Integer i) {
				return i % 2 == 0;
			}
		};

		// Of the shown 2, 4 and 6, only 4 is kept; the odd numbers stay because the view never
		// shows them.
		assertTrue(even.retainAll(Set.of(4)));
		assertEquals(Set.of(1, 3, 4, 5), all);
		// clear then removes only 4.
		even.clear();
		assertEquals(Set.of(1, 3, 5), all);
	}
}
