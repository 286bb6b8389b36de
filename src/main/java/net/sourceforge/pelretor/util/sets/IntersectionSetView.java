/*
 * Keeps the elements of the first set that the second set contains; for example {1,2} with {2,3}
 * gives {2}.
 */
package net.sourceforge.pelretor.util.sets;

import java.util.Set;

/** 两个集合的交集.
 */
public class IntersectionSetView<T> extends SubSetView<T> {
    private final Set<T> _setB;
    
    public IntersectionSetView(Set<T> setA, Set<T> setB) {
        super(setA);
        _setB = setB;
    }

    @Override
    public boolean evaluate(T t) {
        // Membership in setA comes from the wrapped set; only setB is tested here.
        return _setB.contains(t);
    }
}
