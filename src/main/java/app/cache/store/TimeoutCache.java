/*
 * Forwards reads to a delegate CacheReader unless the entry is older than a fixed timeout. Age is
 * taken first from the shared MemoryCache.CACHE entry for the name, then from the file's
 * modification time, so names are file paths.
 */
package app.cache.store;

import app.cache.CacheLog;
import app.cache.io.CacheReader;
import app.cache.io.memory.MemoryCache;
import app.cache.io.memory.MemoryEntry;

import java.io.File;
import java.lang.reflect.Type;

public class TimeoutCache implements MemoryCache, CacheReader {

    private final CacheReader delegate;
    private final long timeout;

    public TimeoutCache(CacheReader delegate, long timeout) {
        super();
        this.delegate = delegate;
        this.timeout = timeout;
    }

    private boolean isExpired(String name) {
        MemoryEntry entry = MemoryCache.CACHE.get(name);
        if (entry != null && entry.isExpired(timeout)) {
            return true;
        }
        // A timeout of zero or less disables the file-age check, so only a memory entry can
        // expire.
        if (timeout <= 0) {
            return false;
        }
        long last = new File(name).lastModified();
        long now = System.currentTimeMillis();
        // With timeout 60000, a file modified 90000 ms ago expires. lastModified returns 0 for a
        // missing file, so a missing file counts as expired too.
        return timeout < now - last;
    }

    @Override
    public String readString(String name) {
        if (name == null) {
            return null;
        }
        if (isExpired(name)) {
            CacheLog.debug("TimeoutReader", String.format("READ TIMEOUT  %s", name));
            return null;
        }
        return delegate.readString(name);
    }

    @Override
    public <T> T readObject(String name, Type type) {
        if (name == null) {
            return null;
        }
        if (isExpired(name)) {
            CacheLog.debug("TimeoutReader", String.format("READ TIMEOUT  %s", name));
            return null;
        }
        return delegate.readObject(name, type);
    }

}
