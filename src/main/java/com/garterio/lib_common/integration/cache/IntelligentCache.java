package com.garterio.lib_common.integration.cache;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An {@link LruCache} of {@code maxSize} entries, except that entries whose key starts with
 * {@link #KEY_KEEP} are kept apart and never dropped for space; only {@link #remove} or
 * {@link #clear} removes them.
 */
public class IntelligentCache<V> implements Cache<String, V> {
    public static final String KEY_KEEP = "Keep=";

    private final Map<String, V> kept = new HashMap<>();
    private final LruCache<String, V> cache;

    public IntelligentCache(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    private static boolean isKept(String key) {
        return key != null && key.startsWith(KEY_KEEP);
    }

    @Override
    public synchronized int size() {
        return kept.size() + cache.size();
    }

    @Override
    public synchronized int getMaxSize() {
        return kept.size() + cache.getMaxSize();
    }

    @Override
    public synchronized V get(String key) {
        return isKept(key) ? kept.get(key) : cache.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return isKept(key) ? kept.put(key, value) : cache.put(key, value);
    }

    @Override
    public synchronized V remove(String key) {
        return isKept(key) ? kept.remove(key) : cache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return isKept(key) ? kept.containsKey(key) : cache.containsKey(key);
    }

    @Override
    public synchronized Set<String> keySet() {
        Set<String> keys = new LinkedHashSet<>(cache.keySet());
        keys.addAll(kept.keySet());
        return keys;
    }

    @Override
    public synchronized void clear() {
        kept.clear();
        cache.clear();
    }
}
