/*
 * Builds a java.util.Map on top of five abstract mapping operations and a fixed set of candidate
 * keys. Writes go through put, remove and clear, which keep a running size count and call
 * putMapping, removeMapping and removeAllMappings. Reads call hasMapping and getMapping directly.
 * keySet, values and entrySet are views that keep only the candidate keys for which hasMapping
 * holds, then turn each kept key into its value or an entry.
 */
package net.sourceforge.pelretor.util.maps;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.util.collections.TransformedCollectionView;
import net.sourceforge.pelretor.util.sets.BiTransformedSetView;
import net.sourceforge.pelretor.util.sets.SubSetView;

/** 近似一个 Definition Set (DS) 明确的 Map, 但是他的 Mapping 靠函数提供.
 * 因此 DS 是明确的, 人为可以准确的遍历的.
 */
public abstract class FunctionalMap<K, V> implements Map<K, V> {
    /**
     * Candidate keys; package-private so FunctionMap can read it.
     */
    final Set<K> _keys;
    /**
     * Counts keys added through put, minus those removed through remove, and is reset by clear; it
     * starts at zero.
     */
    private int _size;
    
    public FunctionalMap(Set<K> keys){
        _keys = keys;
    }

    @Override
    public int size() {
        return _size;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        // The cast to K is unchecked and erased, so a key of another type reaches hasMapping as it
        // is.
        return hasMapping((K)key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Linear in the candidate key set; keys with no mapping are skipped.
        for(K key  : _keys) {
            if(hasMapping(key)) {
                V mapping = getMapping(key);
                if(mapping.equals(value)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    @Override
    public V get(Object key) {
        return getMapping((K)key);
    }

    /**
     * Size grows only when the key had no mapping before. Returns the previous value, or null.
     */
    @Override
    public V put(K key, V value) {
        V previous = null;
        // For example, putting a new key raises size from 0 to 1 and returns null; putting it
        // again leaves size at 1 and returns the old value.
        if(!hasMapping(key)) {
            _size++;
        } else {
            previous = getMapping(key);
        }
        
        putMapping(key, value);
        return previous;
    }

    @Override
    public V remove(Object key) {
        if(hasMapping((K)key)) {
            // Read before removal, since the value cannot be fetched once the mapping is gone.
            V mapping = getMapping((K) key);
            removeMapping((K)key);
            // Only decremented when a mapping existed, so removing an absent key leaves size
            // unchanged.
            _size--;
            return mapping;
        }
        
        return null;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for(Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
            // Routed through put so the size count stays right for each new key.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        // If this throws, as it does in FunctionMap, the counter keeps its value.
        removeAllMappings();
        _size = 0;
    }

    @Override
    public Set<K> keySet() {
        return new SubSetView<K>(_keys) {
            @Override
            public boolean evaluate(K key) {
                // Keys outside _keys never appear, even if hasMapping would accept them.
                return FunctionalMap.this.hasMapping(key);
            }
        };
    }

    @Override
    public Collection<V> values() {
        return new TransformedCollectionView<K, V>(keySet()) {
            @Override
            public V transform(K key) {
                // Each kept key is mapped to its value through getMapping.
                return FunctionalMap.this.getMapping(key);
            }
        };
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new BiTransformedSetView<K, Map.Entry<K, V>>(keySet()) {
            @Override
            public Entry<K, V> transform(final K key) {
                return new Entry<K, V>() {
                    @Override
                    public K getKey() {
                        return key;
                    }

                    @Override
                    public V getValue() {
                        // Reads through get on each call, so the entry shows the map's current
                        // value rather than a captured one.
                        return FunctionalMap.this.get(key);
                    }

                    @Override
                    public V setValue(V value) {
                        // Writes through put, so the map's size count and returned previous value
                        // behave as with a direct put.
                        return FunctionalMap.this.put(key, value);
                    }
                    
                };
            }

            @Override
            public K reverseTransform(Entry<K, V> output) {
                // Inverse of transform: an entry maps back to its key.
                return output.getKey();
            }
        	
        };
    }
    
    /**
     * Decides which keys count as mapped for every read, view and size update.
     */
    public abstract boolean hasMapping(K key);
    public abstract void putMapping(K key, V value);
    public abstract V getMapping(K key);
    public abstract void removeMapping(K key);
    public abstract void removeAllMappings();
}
