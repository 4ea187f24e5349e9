/*
 * Rejects a null hostname and otherwise delegates to the platform's default HTTPS hostname
 * verifier.
 */
package client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
