/*
 * Looks in the shared LRU map first and falls back to the wrapped reader on a miss. Keys are the
 * same absolute paths MemoryWriter stores under.
 */
package app.cache.io.memory;

import app.cache.CacheLog;
import app.cache.io.CacheReader;

import java.lang.reflect.Type;

/**
 * Reader decorator which serves values from the in-memory cache before falling back to the
 * wrapped reader.
 */
public class MemoryReader implements MemoryCache, CacheReader {

  private final CacheReader delegate;

  public MemoryReader(CacheReader delegate) {
    this.delegate = delegate;
  }

  @Override
  public String readString(String key) {
    // A null key returns early because LruCache rejects null keys.
    if (key == null) {
      return null;
    }
    Object value = null;
    MemoryEntry entry = CACHE.get(key);
    // Only a String value counts as a hit; a value of any other type falls through to the
    // delegate.
    if (entry != null && (value = entry.getValue()) != null && value instanceof String) {
      CacheLog.debug("MemoryReader", String.format("MEMORY READ %s", key));
      return (String) value;
    }
    return delegate.readString(key);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T readObject(String key, Type dataType) {
    if (key == null) {
      return null;
    }
    Object value = null;
    MemoryEntry entry = CACHE.get(key);
    // Any non-null value is a hit and is cast to T unchecked; a mismatched type fails where the
    // caller assigns the result.
    if (entry != null && (value = entry.getValue()) != null) {
      CacheLog.debug("MemoryReader", String.format("MEMORY READ %s", key));
      return (T) value;
    }
    return delegate.readObject(key, dataType);
  }
}
