/*
 * Keeps a server URI and headers and builds a new SocketClient on every connect call. connect
 * returns a Synthesizer bound to the connection and listener, or null when no connection is made.
 */
package speech.nls.net;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import speech.nls.net.synthesis.Synthesizer;
import speech.nls.net.synthesis.SynthesizerListener;
import speech.nls.socket.SocketConnection;
import speech.nls.socket.client.SocketClient;
import speech.nls.util.Logger;

public class NlsSocketClient {

    private Map<String, String> headers;
    String token;
    private URI uri;
    private int retryCount = 0;

    SocketClient synthesizer;

    public NlsSocketClient(String wsServerUrl, String token) {
        try {
            this.token = token;
            headers = new HashMap<>();
            // The token is sent as the X-NLS-Token header; a null token leaves the header out.
            if (token != null) {
                headers.put("X-NLS-Token", token);
            }
            // A malformed URL makes URI.create throw, and the exception is rethrown wrapped in a
            // RuntimeException.
            uri = URI.create(wsServerUrl);
            Logger.logDebug("AliSpeechNlsClient", "Connect to host:" + wsServerUrl);
        } catch (Exception e) {
            String errorMsg = "fail to create NlsClient" + e.getMessage();
            throw new RuntimeException(e);
        }

    }

    public Synthesizer connect(SynthesizerListener listener) {
        // close() reaches only the SocketClient created by the most recent connect.
        this.synthesizer = new SocketClient(uri, headers);
        // A retry count of zero leaves the SocketClient's own setting in place.
        if (this.retryCount > 0) {
            this.synthesizer.setRetryCount(retryCount);
        }
        SocketConnection connection = this.synthesizer.connect(this.token, listener);
        if (connection == null) {
            return null;
        } else {
            return new Synthesizer(connection, listener);
        }

    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void close() {
        // Headers become null, so a later connect would pass null headers.
        this.headers = null;
        if (this.synthesizer != null) {
            this.synthesizer.close();
        }

    }
}
