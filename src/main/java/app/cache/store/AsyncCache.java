/*
 * Wraps another CacheWriter so that writes run on a background thread. Calls return true once the
 * task is queued, not when the write succeeds.
 */
package app.cache.store;

import app.cache.io.CacheWriter;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncCache implements CacheWriter {

    /**
     * One thread is shared by every AsyncCache instance, so queued writes run one at a time in
     * submission order.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(1);

    final CacheWriter cache;

    public AsyncCache(CacheWriter cache) {
        super();
        this.cache = cache;
    }

    @Override
    public boolean writeString(String key, String value) {
        // A null wrapped cache reports false instead of queueing a task that would fail on the
        // worker thread.
        if (cache == null) {
            return false;
        }
        executor.execute(new WriteStringTask(this, key, value));
        return true;
    }

    @Override
    public boolean writeObject(String key, Object value, Type type) {
        if (cache == null) {
            return false;
        }
        executor.execute(new WriteObjectTask(this, key, value, type));
        return true;
    }
}
