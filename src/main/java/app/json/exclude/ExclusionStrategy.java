/*
 * Tells Gson to skip every field carrying ExcludeField and never to skip whole classes.
 * JsonSerializer registers it for both serialization and deserialization.
 */
package app.json.exclude;

import com.google.gson.FieldAttributes;

/**
 * Json序列化时排除策略。 @see ExcludeField
 */
class ExclusionStrategy implements com.google.gson.ExclusionStrategy {

    final JsonSerializer owner;

    ExclusionStrategy(JsonSerializer o) {
        owner = o;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(ExcludeField.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
