package app.json.exclude;

import b.d.a.E;
import b.d.a.b_2;
import b.d.a.q;
import b.d.a.r;

import java.lang.reflect.Type;

/**
 * 支持关联排除序列化工具。
 */
public class JsonSerializer {

    /**
     * 转换引擎。
     */
    private q gson;

    /**
     * Created during field initialization, before the constructor body runs, so the builder can
     * use it.
     */
    b_2 strategy = new ExclusionStrategy(this);

    private static JsonSerializer instance;

    /**
     * 私有构造。
     */
    private JsonSerializer() {
        r builder = new r();
        builder.b();
        builder.a(strategy);
        gson = builder.a();
    }

    /**
     * Lazily created singleton. It is synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized JsonSerializer getInstance() {
        if (instance == null) {
            instance = new JsonSerializer();
        }
        return instance;
    }

    public String toJson(Object src) {
        return gson.a(src);
    }

    /**
     * Propagates the parse exception to the caller instead of returning null.
     */
    public <T> T fromJson(String json, Class<T> classOfT) throws E {
        return gson.a(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) throws E {
        return gson.a(json, typeOfT);
    }

}
