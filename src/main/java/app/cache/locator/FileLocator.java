/*
 * Strategy that resolves the cache directory for a given Android context.
 */
package app.cache.locator;

import android.content.Context;

import java.io.File;

public interface FileLocator {
    File locate(Context context);
}
