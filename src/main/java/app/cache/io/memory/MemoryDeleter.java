/*
 * Wraps a FileDeleter so a deletion also evicts the matching in-memory entry, by giving the
 * delegate a RemovingFileCallback around the caller's filter.
 */
package app.cache.io.memory;

import app.cache.filter.FileFilter;
import app.cache.io.FileDeleter;

public class MemoryDeleter implements MemoryCache, FileDeleter {

  private final FileDeleter delegate;

  public MemoryDeleter(FileDeleter delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean deleteFile(String cacheFileName, FileFilter callback) {
    RemovingFileCallback lruCallback = new RemovingFileCallback(this, callback);
    return delegate.deleteFile(cacheFileName, lruCallback);
  }
}
