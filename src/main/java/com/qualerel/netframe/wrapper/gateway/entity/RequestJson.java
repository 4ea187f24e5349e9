/*
 * Wraps a header, a body map and client info into one RequestObject held in the single field
 * request.
 */
package com.qualerel.netframe.wrapper.gateway.entity;

import java.util.HashMap;
import java.util.Map;

public class RequestJson {

    private final RequestObject request;

    public RequestJson(RequestHead header, Map body, HashMap<String, String> clientInfo) {
        RequestObject requestObject = new RequestObject(header, body, clientInfo);
        this.request = requestObject;
    }
}
