/*
 * Lazily created singleton wrapping a Gson that writes nulls and drops ExcludeField fields in both
 * directions. The strategy field is initialised before the constructor body runs, so it is ready
 * when the builder registers it.
 */
package app.json.exclude;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 支持关联排除序列化工具。
 */
public class JsonSerializer {

    /**
     * 转换引擎。
     */
    private Gson gson;

    com.google.gson.ExclusionStrategy strategy = new ExclusionStrategy(this);

    private static JsonSerializer instance;

    /**
     * 私有构造。
     */
    private JsonSerializer() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        builder.setExclusionStrategies(strategy);
        gson = builder.create();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized JsonSerializer getInstance() {
        if (instance == null) {
            instance = new JsonSerializer();
        }
        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Parse errors propagate as JsonSyntaxException rather than returning null.
     */
    public <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

}
