/*
 * Adapts JsonResponse to gateway replies shaped as {"response": {"header": ...}}.
 * getResponseContent turns the whole body into a ResponseContent through ResponseContainer, while
 * getResponseHeader extracts only the header node and rejects bodies that lack the expected
 * nesting.
 */
package com.qualerel.netframe.wrapper.gateway.entity;

import android.text.TextUtils;

import app.json.exclude.JsonSerializer;
import app.net.error.ExtraHttpException;
import net.rentarex.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.ResponseContainer;
import com.qualerel.netframe.entity.ResponseContent;

public class WrapperJsonResponse extends JsonResponse {

    public WrapperJsonResponse(NetRequest request, RealResponse response) throws HttpException {
        super(request, response);
    }

    @Override
    public <T> ResponseContent<T> getResponseContent(RealResponse resRealResponse, Class<T> type) {
        // Any failure, from reading the body to parsing it, yields null rather than an exception,
        // so callers must check for null.
        try {
            return new ResponseContainer<T>().fromJson(resRealResponse.body().string(), type).getResponse();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ResponseContent.Header getResponseHeader(RealResponse realResponse) throws HttpException {
        String jsonString = realResponse.body().string();
        try {
            // Each rejection below throws ExtraHttpException with code -30 and the raw body text,
            // so the caller sees what actually arrived.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject response = jsonObject.optJSONObject("response");
            if (response == null) {
                throw new ExtraHttpException(-30, jsonString, "The response json don't contain the node 'response' !");
            } else {
                // optString gives the header object as JSON text, or an empty string when the node
                // is absent, which the next check rejects.
                String header = response.optString("header");
                if (TextUtils.isEmpty(header)) {
                    throw new ExtraHttpException(-30, jsonString, "The response json don't contain the node 'header' !");
                } else {
                    return JsonSerializer.getInstance().fromJson(header, ResponseContent.Header.class);
                }
            }
        } catch (JSONException e) {
            throw new ExtraHttpException(-30, jsonString, "The response string can't be format by json !");
        }
    }
}
