/*
 * Presents a set of inputs as a set of outputs through the transform and reverse transform of
 * BiTransformedCollectionView, requiring the source to be a set.
 */
package net.sourceforge.pelretor.util.sets;

import java.util.Set;

import net.sourceforge.pelretor.util.collections.BiTransformedCollectionView;

public abstract class BiTransformedSetView<I, O> extends BiTransformedCollectionView<I, O> implements Set<O> {

    public BiTransformedSetView(Set<I> set) {
        super(set);
    }
}
