package speech.nls.client;

/**
 * The general callback for synthesize session status
 */
public class SessionCallback {
    /**
     * The connection to the service is opened
     *
     * @param nlsClient The nls object
     */
    public void onStart(final NlsClient nlsClient) {
        // Called from SocketListener.onOpen, before the first audio chunk arrives.
        throw null;
    }

    /**
     * The client could not start because no request or config is set
     *
     * @param nlsClient The nls object
     */
    public void onStop(final NlsClient nlsClient) {
        // Called from NlsClient.stop when the request or config is null.
        throw null;
    }

    /**
     * The service closed the session
     *
     * @param nlsClient The nls object
     */
    public void onFail(final NlsClient nlsClient) {
        // Called from SocketListener.onClose after code 8 has been reported.
        throw null;
    }
}
