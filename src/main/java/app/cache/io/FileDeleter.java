package app.cache.io;

import app.cache.filter.FileFilter;

/**
 * The filter decides, per file, whether it is actually deleted.
 */
public interface FileDeleter {

  /**
   * Deletes the cache file at the given path.
   */
  boolean deleteFile(String cacheFileName, FileFilter callback);
}
