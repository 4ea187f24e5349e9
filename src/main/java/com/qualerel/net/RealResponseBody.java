/*
 * Wraps a response as a string and encodes it to bytes on request, using UTF-8 unless setCharset
 * has chosen another charset.
 */
package com.qualerel.net;

import java.nio.charset.Charset;

public class RealResponseBody {

	private String mRspString;
	private transient Charset mCharset;

	public RealResponseBody(String content) {
		this.mRspString = content;
	}

	private Charset charset() {
		return mCharset == null ? Charset.forName("UTF-8") : mCharset;
	}

	public byte[] buffer(Charset charset) {
		// Ignores the stored charset and encodes with the one passed in.
		return mRspString.getBytes(charset);
	}

	public void setCharset(Charset charset) {
		this.mCharset = charset;
	}

	public String string() {
		return this.mRspString;
	}

	public byte[] buffer() {
		return mRspString.getBytes(charset());
	}
}
