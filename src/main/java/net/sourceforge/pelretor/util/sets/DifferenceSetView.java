/*
 * Keeps the elements of the minuend set that the subtrahend set does not contain; for example
 * {1,2,3} minus {2} gives {1,3}.
 */
package net.sourceforge.pelretor.util.sets;

import java.util.Set;

public class DifferenceSetView<T> extends SubSetView<T> {
    private final Set<T> _subtractSet;
    
    public DifferenceSetView(Set<T> minuendSet, Set<T> subtrahendSet) {
        super(minuendSet);
        _subtractSet = subtrahendSet;
    }

    @Override
    public boolean evaluate(T t) {
        // Only the subtrahend is consulted here; the minuend is the wrapped set.
        return !_subtractSet.contains(t);
    }

}
