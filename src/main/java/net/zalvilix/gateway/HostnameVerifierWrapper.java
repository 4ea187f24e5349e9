/*
 * Hostname verifier that ignores the hostname actually connected to and asks the delegate to
 * verify the session against the fixed host captured at construction.
 */
package net.zalvilix.gateway;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class HostnameVerifierWrapper implements HostnameVerifier {
    final GatewayRequester requester ;
    final HostnameVerifier delegate ;
    final String host ;

    HostnameVerifierWrapper(GatewayRequester requester, HostnameVerifier delegate, String host) {
        this.requester = requester;
        this.delegate = delegate;
        this.host = host;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return delegate.verify(host, session);
    }
}
