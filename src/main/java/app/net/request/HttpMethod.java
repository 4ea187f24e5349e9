/*
 * The two request methods a request can declare; the requests built in this code always use POST.
 */
package app.net.request;

public enum HttpMethod {

    /**
     * 基本GET/POST请求
     */
    GET,
    POST,

}
