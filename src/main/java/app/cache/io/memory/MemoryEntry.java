/*
 * Pairs a cached value with the time it was written.
 */
package app.cache.io.memory;

/**
 * Entry for in-memory cache
 */
public class MemoryEntry {

  private long timestamp;

  private Object value;

  public MemoryEntry(long timestamp, Object value) {
    this.timestamp = timestamp;
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  /**
   * A lifetime of zero or less never expires; a 1000 ms lifetime with an entry 1500 ms old is
   * expired.
   */
  public boolean isExpired(long lifeMillis) {
    return (lifeMillis > 0 && (System.currentTimeMillis() - timestamp) > lifeMillis);
  }
}
