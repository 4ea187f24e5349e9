/*
 * Queued by AsyncCache.writeObject. On the worker thread it passes the captured key, value and
 * type to the wrapped cache and discards the result.
 */
package app.cache.store;

import java.lang.reflect.Type;

class WriteObjectTask implements Runnable {
    final String key;
    final Object value;
    final Type type;
    final AsyncCache outer;

    WriteObjectTask(AsyncCache asyncCache, String key, Object value, Type type) {
        outer = asyncCache;
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        outer.cache.writeObject(key, value, type);
    }
}
