/*
 * Generic JSON model of the gateway envelope, whose body class is picked at parse time.
 */
package com.qualerel.netframe.entity;

import app.json.exclude.JsonSerializer;

import com.google.gson.reflect.TypeToken;

/**
 * The gateway's top-level node: {"response": {"header": {...}, "body": {...}}}.
 */
public class ResponseContainer<T> extends JsonBean {

    private ResponseContent<T> response;

    public ResponseContent<T> getResponse() {
        return response;
    }

    /**
     * Parses the text with the body typed as bodyType.
     */
    public ResponseContainer<T> fromJson(String json, Class<T> bodyType) {
        // getParameterized builds ResponseContainer<bodyType> at runtime, since the erased T alone
        // would leave the body untyped; this instance's own fields are not used.
        return JsonSerializer.getInstance().fromJson(json,
            TypeToken.getParameterized(ResponseContainer.class, bodyType).getType());
    }
}
