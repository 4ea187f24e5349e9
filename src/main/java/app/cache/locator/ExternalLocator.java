/*
 * Places the cache directory, named by CacheManager's cache name, directly under the device's
 * external storage root.
 */
package app.cache.locator;

import android.content.Context;
import android.os.Environment;

import app.cache.CacheManager;

import java.io.File;

public class ExternalLocator implements FileLocator {
	@Override
	public File locate(Context context) {
		return new File(Environment.getExternalStorageDirectory(), CacheManager.getInstance(context).getCacheName());
	}
}
