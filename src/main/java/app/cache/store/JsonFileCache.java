/*
 * Adds object storage to FileCache by converting values to and from JSON text with one shared Gson
 * that writes null fields explicitly.
 */
package app.cache.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonFileCache extends FileCache {

    private static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        gson = builder.create();
    }

    @Override
    public boolean writeObject(String name, Object value, Type type) {
        String text;
        try {
            // A JsonParseException during conversion returns false, and no file is written.
            text = gson.toJson(value, type);
        } catch (JsonParseException e) {
            return false;
        }
        return writeString(name, text);
    }

    @Override
    public <T> T readObject(String name, Type type) {
        // An empty name, a failed read or unparsable JSON all yield null, the same as an absent
        // entry.
        String text = readString(name);
        if (text == null) {
            return null;
        }
        T t;
        try {
            t = gson.fromJson(text, type);
        } catch (JsonParseException e) {
            return null;
        }
        return t;
    }

}
