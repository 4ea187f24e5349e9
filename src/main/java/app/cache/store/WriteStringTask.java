/*
 * Queued by AsyncCache.writeString. On the worker thread it writes the captured string through the
 * wrapped cache and discards the status.
 */
package app.cache.store;

class WriteStringTask implements Runnable {
    final String key;
    final String value;
    final AsyncCache outer;

    WriteStringTask(AsyncCache asyncCache, String key, String value) {
        outer = asyncCache;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        outer.cache.writeString(key, value);
    }
}
