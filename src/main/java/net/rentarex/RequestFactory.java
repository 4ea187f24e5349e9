/*
 * Shortcut for a NetRequest with no response type; each call gets a fresh request id.
 */
package net.rentarex;

public class RequestFactory {

    public static NetRequest create(RequestConfig service, Object tag) {
        return new NetRequest(service, tag);
    }
}
