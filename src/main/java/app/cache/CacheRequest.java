/*
 * Describes one cache entry and performs its I/O. The constructor stacks a format-specific
 * FileCache with optional memory decorators and an async writer. The fluent setters fill in the
 * key, password, storage mode and lifetime. Each read, write or delete first recomputes the file
 * path from those settings. The path is root/dirName/key/fileName, and the file name comes from
 * KeyBuilder applied to the password and lifetime, so changing either one addresses a different
 * file.
 */
package app.cache;

import android.content.Context;

import app.cache.filter.FileFilter;
import app.cache.io.CacheReader;
import app.cache.io.CacheWriter;
import app.cache.io.FileDeleter;
import app.cache.io.memory.MemoryDeleter;
import app.cache.io.memory.MemoryReader;
import app.cache.io.memory.MemoryWriter;
import app.cache.key.KeyBuilder;
import app.cache.key.LocatorFactory;
import app.cache.locator.FileLocator;
import app.cache.store.AsyncCache;
import app.cache.store.FileCache;
import app.cache.store.JsonFileCache;
import app.cache.store.StreamFileCache;
import app.cache.store.TimeoutCache;

import java.io.File;
import java.lang.reflect.Type;

public class CacheRequest {

  public enum StorageFormat {
    OBJ_STREAM,
    OBJ_JSON,
  }

  private static final KeyBuilder serializer = new KeyBuilder();
  private static final LocatorFactory factory = new CacheTypeFactory();

  private FileDeleter fileDeleter;
  private CacheWriter cacheWriter;
  private final FileCache storage;
  private CacheReader cacheReader;
  private final Context context;

  private String key;
  private String password;
  private String dirName;
  /**
   * The default lifetime is -1 and setNeverExpire uses -2. The value goes unchanged into
   * KeyBuilder and TimeoutCache.
   */
  private long lifeMillis = -1L;
  // storage location mode, see CacheTypeFactory
  private int cacheMode = 3;

  CacheRequest(Context context, boolean async, boolean memory, StorageFormat format) {
    this.context = context.getApplicationContext();
    FileCache base;
    switch (format) {
      case OBJ_JSON:
      // The default case shares the JSON branch, so any format not listed falls back to
      // JsonFileCache.
      default:
        base = new JsonFileCache();
        break;
      case OBJ_STREAM:
        base = new StreamFileCache();
        break;
    }

    CacheReader reader;
    CacheWriter writer;
    FileDeleter deleter;
    if (memory) {
      reader = new MemoryReader(base);
      writer = new MemoryWriter(base);
      deleter = new MemoryDeleter(base);
    } else {
      // Without the memory layer, the single FileCache object serves as reader, writer and
      // deleter.
      reader = base;
      writer = base;
      deleter = base;
    }

    if (async) {
      // Only the writer is wrapped in AsyncCache; reads and deletes use the objects chosen above.
      writer = new AsyncCache(writer);
    }

    this.storage = base;
    this.cacheReader = reader;
    this.cacheWriter = writer;
    this.fileDeleter = deleter;
  }

  public CacheRequest setLifeMillis(long millis) {
    this.lifeMillis = millis;
    return this;
  }

  public CacheRequest setNeverExpire() {
    return setLifeMillis(-2L);
  }

  public CacheRequest setPassword(String password) {
    return setKeyAndPassword(this.key, password);
  }

  public CacheRequest setKey(String key) {
    return setKeyAndPassword(key, this.password);
  }

  public CacheRequest setKeyAndPassword(String key, String password) {
    this.key = key;
    this.password = password;
    return this;
  }

  CacheWriter getWriter() {
    return this.cacheWriter;
  }

  CacheReader getReader() {
    // A new TimeoutCache is built on each call, so a lifetime set after construction still applies
    // to the next read.
    return new TimeoutCache(this.cacheReader, lifeMillis);
  }

  private File locateDir(FileLocator locator) {
    if (locator == null) {
      return null;
    }
    return new File(locator.locate(this.context), this.dirName == null ? "" : this.dirName);
  }

  /**
   * Mode 1 picks internal storage only. The default mode 3 uses external storage when it is
   * mounted and internal storage otherwise.
   */
  public CacheRequest useInternalStorage() {
    this.cacheMode = 1;
    return this;
  }

  public String getFilePath() {
    File dir = locateDir(factory.getLocator(cacheMode));
    if (dir == null) {
      return null;
    }

    // A regular file sitting where the directory should be is deleted, so the entry's parent
    // directories can be created later.
    if (dir.exists() && dir.isFile()) {
      dir.delete();
    }

    // For example, with root /x, no dirName and key "user", the result is /x/user/ followed by the
    // name KeyBuilder builds.
    return buildPath(dir, key, serializer.buildKey(password, lifeMillis));
  }

  public boolean putString(String data) {
    // A null payload fails at once, without computing a path or calling the writer.
    return data != null && getWriter().writeString(getFilePath(), data);
  }

  public String readString() {
    return getReader().readString(getFilePath());
  }

  public boolean putObject(Object data, Type type) {
    return data != null && getWriter().writeObject(getFilePath(), data, type);
  }

  public <T> T getObject(Type type) {
    return getReader().readObject(getFilePath(), type);
  }

  public boolean deleteFile() {
    return deleteFileWith(null);
  }

  public boolean deleteFileWith(FileFilter filter) {
    // A null filter becomes FileFilter.ACCEPT_ALL, so a caller of deleteFile need not supply one.
    return getFileDeleter().deleteFile(getFilePath(), filter != null ? filter : FileFilter.ACCEPT_ALL);
  }

  public static String buildPath(File dir, String key, String fileName) {
    // A null key is replaced by an empty child name, so the File constructor never receives null.
    File keyDir = new File(dir, key == null ? "" : key);
    return new File(keyDir, fileName).getAbsolutePath();
  }

  FileDeleter getFileDeleter() {
    return this.fileDeleter;
  }
}
