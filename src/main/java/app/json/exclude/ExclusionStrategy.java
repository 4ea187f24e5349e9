package app.json.exclude;

import b.d.a.b_2;
import b.d.a.c_2;

/**
 * Json序列化时排除策略。 @see ExcludeField
 */
class ExclusionStrategy implements b_2 {

    final JsonSerializer owner;

    ExclusionStrategy(JsonSerializer o) {
        owner = o;
    }

    /**
     * Skips any field that carries ExcludeField. No class is skipped as a whole.
     */
    @Override
    public boolean a(c_2 f) {
        return f.a(ExcludeField.class) != null;
    }

    @Override
    public boolean a(Class<?> clazz) {
        return false;
    }
}
