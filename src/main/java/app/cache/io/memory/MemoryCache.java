package app.cache.io.memory;

import android.util.LruCache;

/**
 * <p>A resource cache which adds a memory cache lookup based on {@link MemoryWriter} and {@link
 * MemoryReader}.</p>
 * <p>
 * <p><strong>NOTE: </strong>It only stores the last 30 entries, so it's a partial copy of the
 * original file storage.</p>
 */

public interface MemoryCache {

  /**
   * Shared by every reader, writer and deleter in the process, keyed by absolute file path and
   * capped at 30 entries.
   */
  LruCache<String, MemoryEntry> CACHE = new LruCache<>(30);
}
