/*
 * Runs a NetRequest with a listener, returning a string, and accepts delivered JSON text.
 */
package net.rentarex;

public interface ResponseHandler {

    String process(NetRequest request, RequestListener listener);

    void deliver(String json);
}
