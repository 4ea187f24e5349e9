/*
 * Places the cache directory, named by CacheManager's cache name, inside the app's private "cache"
 * directory, which getDir creates if it is missing.
 */
package app.cache.locator;

import android.content.Context;

import app.cache.CacheManager;

import java.io.File;

public class InternalLocator implements FileLocator {
	@Override
	public File locate(Context context) {
		File cacheDir = context.getDir("cache", Context.MODE_PRIVATE);
		return new File(cacheDir, CacheManager.getInstance(context).getCacheName());
	}
}
