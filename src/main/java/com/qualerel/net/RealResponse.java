/*
 * Carries a response's status code, headers and body, assembled by the nested Builder; the cache
 * flag starts false on each build, and only setCacheFlag turns it on.
 */
package com.qualerel.net;

public class RealResponse {

	private transient boolean isFromCache;
	private RealHeaders mHeaders;
	private RealResponseBody mResponseBody;
	private int mCode;

	public RealResponseBody body() {
		return mResponseBody;
	}

	public int code() {
		return mCode;
	}

	public boolean getCacheFlag() {
		return isFromCache;
	}

	public String header(String key) {
		if (mHeaders != null) {
			return this.mHeaders.getHeader(key);
		}
		// With no headers object this returns an empty string, while a name missing from existing
		// headers gives null from getHeader.
		return "";
	}

	public RealHeaders headers() {
		return mHeaders;
	}

	public void setCacheFlag() {
		this.isFromCache = true;
	}


	private RealResponse(Builder builder) {
		this.mHeaders = builder.headers;
		this.mResponseBody = builder.responseBody;
		this.mCode = builder.code;
		this.isFromCache = false;
	}

	public static class Builder {
		private RealHeaders headers;
		/**
		 * Stays -1 when code is never called.
		 */
		private int code = -1;
		private RealResponseBody responseBody;

		public Builder() {
			headers = new RealHeaders();
		}

		public Builder addHeader(String key, String value) {
			this.headers.addHeader(key, value);
			return this;
		}


		public RealResponse build() {
			return new RealResponse(this);
		}

		public Builder code(int code) {
			this.code = code;
			return this;
		}

		public Builder header(String key, String value) {
			this.headers.setHeader(key, value);
			return this;
		}

		public Builder headers(RealHeaders headers) {
			// Replaces the whole headers object, so values added earlier through addHeader or
			// header are dropped.
			this.headers = headers;
			return this;
		}

		public Builder response(RealResponseBody body) {
			this.responseBody = body;
			return this;
		}
	}

}
