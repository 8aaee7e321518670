// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** A bounded key-value cache; Factory.build gives a least-recently-used one per CacheType. */
public interface Cache<K, V> {
    int size();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    void clear();

    interface Factory {
        Cache build(CacheType type);
    }

    final class Lru<K, V> implements Cache<K, V> {
        private final Map<K, V> map;

        public Lru(final int maxSize) {
            map = new LinkedHashMap<K, V>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > maxSize;
                }
            };
        }

        @Override public synchronized int size() { return map.size(); }
        @Override public synchronized V get(K key) { return map.get(key); }
        @Override public synchronized V put(K key, V value) { return map.put(key, value); }
        @Override public synchronized V remove(K key) { return map.remove(key); }
        @Override public synchronized boolean containsKey(K key) { return map.containsKey(key); }
        @Override public synchronized void clear() { map.clear(); }
    }
}
