/*
 * Persists one object per cache name by wrapping the streams FileCache opens in Java object
 * streams, so writeObject and readObject work as a pair. The try-with-resources blocks close the
 * wrapped file stream as well.
 */
package app.cache.store;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Stores objects with Java object streams through the file methods. A write failure is reported
 * as false, and a read failure as null.
 */
public class StreamFileCache extends FileCache {

    @Override
    public boolean writeObject(String name, Object value, Type type) {
        OutputStream out = openOutputStream(name, false);
        if (out == null) {
            return false;
        }
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T readObject(String name, Type type) {
        InputStream in = openInputStream(name);
        if (in == null) {
            return null;
        }
        try (ObjectInputStream stream = new ObjectInputStream(in)) {
            // The cast is erased at runtime, so a stored object of a class other than T fails with
            // ClassCastException where the caller uses the result, outside this catch.
            return (T) stream.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
