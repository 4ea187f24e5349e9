/*
 * Stores HTTP headers as a map from name to a list of values, where addHeader appends, setHeader
 * replaces, and getHeader reads the last value using a case-insensitive name match.
 */
package com.qualerel.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealHeaders {

	private Map<String, List<String>> mHeaders = new HashMap<>();

	public void addHeader(String key, String value) {
		// Keys match exactly here, so adding "content-type" after "Content-Type" creates a second
		// entry.
		if (mHeaders.containsKey(key)) {
			mHeaders.get(key).add(value);
		} else {
			setHeader(key, value);
		}
	}

	public String getHeader(String key) {
		if (key == null) {
			return null;
		}
		List<String> strings = null;
		//忽略大小写
		for (String k : mHeaders.keySet()) {
			if (key.equalsIgnoreCase(k)) {
				strings = mHeaders.get(k);
				break;
			}
		}
		if (strings == null || strings.isEmpty()) {
			return null;
		} else {
			// Returns the most recently added value: for values [a, b] this yields b.
			return strings.get(strings.size() - 1);
		}
	}

	public List<String> getHeaders(String key) {
		// Unlike getHeader, this lookup is case-sensitive and returns null for an unknown name.
		return mHeaders.get(key);
	}

	public void headers(Map<String, List<String>> headers) {
		if (headers != null) {
			for (String key : headers.keySet()) {
				List<String> strings = headers.get(key);
				if (strings != null)
					for (String str : strings) {
						addHeader(key, str);
					}
			}
		}
	}

	public Set<String> keys() {
		return mHeaders.keySet();
	}

	public void setHeader(String key, String value) {
		List<String> strings = new ArrayList<>();
		strings.add(value);
		mHeaders.put(key, strings);
	}

	public void headers(RealHeaders headers) {
		if (headers != null) {
			headers(headers.mHeaders);
		}
	}
}
