package app.cache;

import app.cache.key.LocatorFactory;
import app.cache.locator.ExternalLocator;
import app.cache.locator.FileLocator;
import app.cache.locator.InternalLocator;

final class CacheTypeFactory extends LocatorFactory {

  // 1 = internal only, 2 = external only (null if not mounted),
  // anything else = external if mounted, otherwise internal
  @Override
  public FileLocator getLocator(int cacheMode) {
    // Mode 2 returns null when external storage is not mounted; callers must handle a null
    // locator.
    if (cacheMode != 1) {
      if (cacheMode == 2) {
        return LocatorFactory.isExternalStorageMounted() ? new ExternalLocator() : null;
      } else {
        return LocatorFactory.isExternalStorageMounted() ? new ExternalLocator() : new InternalLocator();
      }
    }

    return new InternalLocator();
  }
}
