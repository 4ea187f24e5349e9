/*
 * Keeps one process-wide instance, created lazily and bound to the application context, and hands
 * out CacheRequest objects set up for sync or async writes, an optional memory layer and a storage
 * format. The cache name is the package name unless customName holds text. The constructor builds
 * the two preset_forever path filters from this manager.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import app.cache.filter.FileFilter;

public class CacheManager {

  static CacheManager instance;

  final Context context;

  private final FileFilter externalForeverDir;
  private final FileFilter internalForeverDir;

  private String customName;

  CacheManager(Context context) {
    this.context = context;
    this.externalForeverDir = new PrimaryForeverDir(this);
    this.internalForeverDir = new SecondaryForeverDir(this);
  }

  public static CacheManager getInstance(Context context) {
    // The instance is built only on the first call; later calls ignore the context passed in and
    // return the same object.
    if (instance == null) {
      instance = new Builder(context).build();
    }
    return instance;
  }

  public String getCacheName() {
    return TextUtils.isEmpty(customName) ? context.getPackageName() : customName;
  }

  public CacheRequest newRequest(boolean async, boolean memory, CacheRequest.StorageFormat format) {
    return new CacheRequest(context, async, memory, format);
  }

  public CacheRequest newJsonRequest() {
    // This gives a synchronous JSON request with no memory layer.
    return newRequest(false, false, CacheRequest.StorageFormat.OBJ_JSON);
  }

  static class Builder {

    private final Context appContext;

    public Builder(Context context) {
      // Stores the application context rather than the one passed in, so the long-lived instance
      // holds no shorter-lived context.
      this.appContext = context.getApplicationContext();
    }

    public CacheManager build() {
      return new CacheManager(appContext);
    }
  }
}
