/*
 * Declares what an HTTP executor offers: connect and read timeouts, TLS socket factory and
 * hostname verifier settings with their defaults, and executed, which turns a RealRequest into a
 * RealResponse or throws HttpException.
 */
package com.qualerel.net;

import com.qualerel.net.exception.HttpException;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public interface HttpTask {

	void setConnectTimeout(long timeout, TimeUnit unit);

	void setReadTimeout(long timeout, TimeUnit unit);

	SSLSocketFactory getDefaultSSLSocketFactory();

	SSLSocketFactory getSSLSocketFactory();

	void setSSLSocketFactory(SSLSocketFactory factory);

	HostnameVerifier getDefaultHostnameVerifier();

	void setHostnameVerifier(HostnameVerifier verifier);

	HostnameVerifier getHostnameVerifier();

	RealResponse executed(RealRequest realRequest) throws HttpException;


}
