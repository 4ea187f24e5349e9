/*
 * A path filter whose root is the preset_forever folder under the external storage location for
 * the manager's context.
 */
package app.cache;

import app.cache.filter.FileFilter;
import app.cache.locator.ExternalLocator;

import java.io.File;

class SecondaryForeverDir extends FileFilter.PathFilter {

  final CacheManager manager;

  SecondaryForeverDir(CacheManager manager) {
    this.manager = manager;
  }

  @Override protected File getRootDir() {
    return new File(new ExternalLocator().locate(manager.context), "preset_forever");
  }
}
