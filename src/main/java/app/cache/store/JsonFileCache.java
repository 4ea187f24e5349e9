package app.cache.store;

import b.d.a.E;
import b.d.a.q;
import b.d.a.r;

import java.lang.reflect.Type;

/**
 * Serializes objects to text and stores them through the file methods. A serialization failure is
 * reported as false, and a parse failure as null.
 */
public class JsonFileCache extends FileCache {

    private static final q gson;

    static {
        r builder = new r();
        builder.b();
        gson = builder.a();
    }

    @Override
    public boolean writeObject(String name, Object value, Type type) {
        String text;
        try {
            text = gson.a(value, type);
        } catch (E e) {
            return false;
        }
        return writeString(name, text);
    }

    @Override
    public <T> T readObject(String name, Type type) {
        String text = read2String(name);
        if (text == null) {
            return null;
        }
        T t;
        try {
            t = gson.a(text, type);
        } catch (E e) {
            return null;
        }
        return t;
    }

}
