/*
 * Declares a generic key-value cache API: single and bulk reads and writes, conditional and
 * get-and-update operations, removal, loading, entry-processor invocation, listener registration
 * and lifecycle. The cache is Iterable over Cache.Entry and Closeable. invoke declares
 * EntryProcessorException, while invokeAll returns a map of per-key EntryProcessorResult values
 * instead.
 */
package javax.cache;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.cache.configuration.CacheEntryListenerConfiguration;
import javax.cache.configuration.Configuration;
import javax.cache.integration.CompletionListener;
import javax.cache.processor.EntryProcessor;
import javax.cache.processor.EntryProcessorException;
import javax.cache.processor.EntryProcessorResult;

public interface Cache<K, V> extends Iterable<Cache.Entry<K, V>>, Closeable {
  V get(K key);

  Map<K, V> getAll(Set<? extends K> keys);

  boolean containsKey(K key);

  /**
   * Returns nothing; completion is signalled through the CompletionListener argument.
   */
  void loadAll(Set<? extends K> keys, boolean replaceExistingValues, CompletionListener completionListener);

  void put(K key, V value);

  /**
   * getAndPut, getAndRemove and getAndReplace return the value the key held before the change,
   * unlike put, remove and replace.
   */
  V getAndPut(K key, V value);

  void putAll(Map<? extends K,? extends V> map);

  boolean putIfAbsent(K key, V value);

  boolean remove(K key);

  /**
   * The two-argument remove and the three-argument replace act only when the current value equals
   * the given old value, and return whether they did.
   */
  boolean remove(K key, V oldValue);

  V getAndRemove(K key);

  boolean replace(K key, V oldValue, V newValue);

  boolean replace(K key, V value);

  V getAndReplace(K key, V value);

  void removeAll(Set<? extends K> keys);

  void removeAll();

  void clear();

  <C extends Configuration<K, V>> C getConfiguration(Class<C> clazz);

  <T> T invoke(K key, EntryProcessor<K, V, T> entryProcessor, Object ... arguments) throws EntryProcessorException;

  <T> Map<K, EntryProcessorResult<T>> invokeAll(Set<? extends K> keys, EntryProcessor<K, V, T> entryProcessor, Object ... arguments);

  String getName();

  CacheManager getCacheManager();

  /**
   * Redeclared without throws IOException, so callers closing a Cache need not catch the checked
   * exception that Closeable.close declares.
   */
  @Override
  void close();

  boolean isClosed();

  <T> T unwrap(Class<T> clazz);

  void registerCacheEntryListener(CacheEntryListenerConfiguration<K, V> cacheEntryListenerConfiguration);

  void deregisterCacheEntryListener(CacheEntryListenerConfiguration<K, V> cacheEntryListenerConfiguration);

  @Override
  Iterator<Entry<K, V>> iterator();

  /**
   * Entry is the element type that iteration yields; its unwrap, like the cache's, returns the
   * object as the requested class.
   */
  public static interface Entry<K, V> {
    K getKey();

    V getValue();

    <T> T unwrap(Class<T> clazz);
  }
}
