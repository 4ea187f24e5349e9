/*
 * Request body holding a single string field, trans.
 */
package com.qualerel.dnsclient.entity.reqbody;

public class TransReqBody {
    public String trans;
}
