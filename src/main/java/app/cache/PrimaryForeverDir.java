/*
 * A path filter whose root is the preset_forever folder under the internal storage location for
 * the manager's context.
 */
package app.cache;

import app.cache.filter.FileFilter;
import app.cache.locator.InternalLocator;

import java.io.File;

class PrimaryForeverDir extends FileFilter.PathFilter {

  final CacheManager manager;

  PrimaryForeverDir(CacheManager manager) {
    this.manager = manager;
  }

  @Override protected File getRootDir() {
    return new File(new InternalLocator().locate(manager.context), "preset_forever");
  }
}
