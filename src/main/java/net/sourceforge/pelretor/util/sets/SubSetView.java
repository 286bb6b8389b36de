/*
 * A SubCollectionView that wraps a set and exposes the result as a Set.
 */
package net.sourceforge.pelretor.util.sets;

import java.util.Set;

import net.sourceforge.pelretor.util.collections.SubCollectionView;

/** 子集
 */
public abstract class SubSetView<T> extends SubCollectionView<T> implements Set<T> {

    public SubSetView(Set<T> set) {
        super(set);
    }
}
