/*
 * Builds a FunctionMap over the keys 1, 2, 3 whose values come from getMapping as squares and
 * whose puts are ignored, and checks that size and emptiness follow the key set.
 */
package net.sourceforge.pelretor.util.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Set;

import org.junit.Test;

public class FunctionMapTest {
	@Test
	public void everyKeyOfTheSetCounts() {
		FunctionMap<Integer, Integer> squares = new FunctionMap<Integer, Integer>(Set.of(1, 2, 3)) {
			public void putMapping(Integer key, Integer value) {
			}

			public Integer getMapping(Integer key) {
				return key * key;
			}
		};

		assertEquals(3, squares.size());
		assertFalse(squares.isEmpty());
	}
}
