/*
 * Writes through to the delegate first and records the value in the shared LRU map only when that
 * write reports success.
 */
package app.cache.io.memory;

import app.cache.CacheLog;
import app.cache.io.CacheWriter;

import java.lang.reflect.Type;

/**
 * <p>Writer decorator which also stores in-memory a copy of the stored data for faster
 * access.</p>
 */
public class MemoryWriter implements MemoryCache, CacheWriter {

  private final CacheWriter delegate;

  public MemoryWriter(CacheWriter delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean writeString(String key, String contents) {
    if (delegate.writeString(key, contents)) {
      CacheLog.debug("MemoryWriter", String.format("MEMORY WRITE %s", key));
      // The timestamp is taken after the delegate returns, and any existing entry for the same key
      // is replaced.
      CACHE.put(key, new MemoryEntry(System.currentTimeMillis(), contents));
      return true;
    }
    return false;
  }

  @Override
  public boolean writeObject(String key, Object value, Type type) {
    if (delegate.writeObject(key, value, type)) {
      CacheLog.debug("MemoryWriter", String.format("MEMORY WRITE %s", key));
      // The object reference itself is stored, so later changes to it show up in memory reads.
      CACHE.put(key, new MemoryEntry(System.currentTimeMillis(), value));
      return true;
    }
    return false;
  }
}
