/*
 * The write side of the cache; each method reports whether the store succeeded.
 */
package app.cache.io;

import java.lang.reflect.Type;

public interface CacheWriter {

  boolean writeString(String key, String contents);

  boolean writeObject(String key, Object value, Type type);
}
