/*
 * A filter decorator that asks the wrapped filter first and, for each accepted non-null file,
 * evicts the memory entry under its absolute path.
 */
package app.cache.io.memory;

import app.cache.filter.FileFilter;

import java.io.File;

/**
 * <p>Decorator which also removes the file from in-memory cache.</p>
 */
class RemovingFileCallback implements FileFilter {

  final MemoryDeleter deleter;
  final FileFilter callback;

  RemovingFileCallback(MemoryDeleter deleter, FileFilter callback) {
    this.deleter = deleter;
    this.callback = callback;
  }

  @Override
  public boolean accept(File file) {
    // callback must be non-null; through CacheRequest it is at least FileFilter.ACCEPT_ALL.
    boolean shouldDelete = callback.accept(file);
    if (!shouldDelete || file == null) {
      return shouldDelete;
    }
    // The absolute path matches the key CacheRequest.buildPath produced for MemoryWriter.
    MemoryCache.CACHE.remove(file.getAbsolutePath());
    return shouldDelete;
  }
}
