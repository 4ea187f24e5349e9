/*
 * Abstract source of FileLocator by integer type, with a helper that reports whether external
 * storage is currently mounted.
 */
package app.cache.key;

import android.os.Environment;

import app.cache.locator.FileLocator;

public abstract class LocatorFactory {

    public abstract FileLocator getLocator(int type);

    protected static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
