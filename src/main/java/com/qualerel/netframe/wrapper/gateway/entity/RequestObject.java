/*
 * Pairs a header with a copy of the body map plus a clientInfo entry, which overwrites any
 * clientInfo key the caller supplied; the caller's map is left unchanged.
 */
package com.qualerel.netframe.wrapper.gateway.entity;

import java.util.HashMap;
import java.util.Map;

public class RequestObject {
    private final RequestHead header;
    private final Map body;

    public RequestObject(RequestHead header, Map body, HashMap<String, String> clientInfo) {
        this.header = header;
        this.body = new HashMap();
        this.body.putAll(body);
        this.body.put("clientInfo", clientInfo);
    }
}
