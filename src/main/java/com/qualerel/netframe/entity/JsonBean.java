/*
 * Serializable base whose toString renders the subclass instance as JSON through the shared
 * serializer.
 */
package com.qualerel.netframe.entity;

import app.json.exclude.JsonSerializer;

import java.io.Serializable;

public class JsonBean implements Serializable {

    /**
     * 以JSON形式输出
     */
    @Override
    public String toString() {
        return JsonSerializer.getInstance().toJson(this);
    }

}
