/*
 * A functional map whose defined keys are exactly the given key set. Size and key membership come
 * from that set alone, and removal is refused, so the set of mapped keys cannot shrink.
 */
package net.sourceforge.pelretor.util.maps;

import java.util.Set;

public abstract class FunctionMap<K, V> extends FunctionalMap<K, V> {

    public FunctionMap(Set<K> keys) {
        super(keys);
    }

    /**
     * Every key in the key set is mapped, whether put or not.
     */
    @Override
    public int size() {
        return _keys.size();
    }

    @Override
    public boolean hasMapping(K key) {
        // Because every key in _keys reports a mapping, put in the parent never raises its counter
        // for those keys, and keySet yields all of _keys.
        return _keys.contains(key);
    }

    @Override 
    public void removeMapping(K key) {
        // Thrown by remove too, since remove calls this only when hasMapping is true.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void removeAllMappings() {
        throw new UnsupportedOperationException();
    }
}
