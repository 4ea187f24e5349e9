/*
 * The read side of the cache, addressed by string key; CacheRequest passes file paths.
 */
package app.cache.io;

import java.lang.reflect.Type;

public interface CacheReader {

  String readString(String key);

  <T> T readObject(String key, Type type);
}
