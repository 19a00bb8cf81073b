package com.garterio.lib_common.integration.cache;

import java.util.Set;

/**
 * A bounded key-value store kept in memory (or, in an implementation's own way, elsewhere).
 */
public interface Cache<K, V> {

    /** Builds the cache that suits a kind of cache. */
    interface Factory {
        Cache build(CacheType type);
    }

    int size();

    int getMaxSize();

    V get(K key);

    /** Stores the value and returns the one it replaced, or null. */
    V put(K key, V value);

    /** Removes the entry and returns its value, or null. */
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
