/*
 * Holds a request payload as either a string or a byte array together with its content type,
 * converting between the two forms in UTF-8 when asked.
 */
package com.qualerel.net;

import java.nio.charset.Charset;

public class RealRequestBody {

	private String mStringContent;
	private byte[] mByteContent;
	private String mType;

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private RealRequestBody(String type, String content, byte[] bytes) {

		this.mStringContent = content;
		this.mByteContent = bytes;
		this.mType = type;
	}

	public static RealRequestBody create(String type, String content) {
		return new RealRequestBody(type, content, null);
	}

	public static RealRequestBody create(String type, byte[] content) {
		return new RealRequestBody(type, null, content);
	}


	public byte[] buffer() {

		// String content is re-encoded on each call, while byte content is returned as the stored
		// array itself.
		return mByteContent == null ? mStringContent.getBytes(UTF_8) : mByteContent;
	}

	public String string() {

		return mStringContent == null ? new String(mByteContent, UTF_8) : mStringContent;
	}

	public String type() {

		return mType;
	}


}
