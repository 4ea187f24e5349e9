/*
 * Key-value ResponseParser: parse returns what was put under the key, or null if it is absent, and
 * a repeated put overwrites.
 */
package net.zalvilix;

import dispatch.ResponseHandler;

import java.util.HashMap;

public class ResultMap implements ResponseHandler.ResponseParser{
	private final HashMap<String,Object> map = new HashMap<>() ;
	@Override
	public Object parse(String key) {
		return map.get(key);
	}

	public void put(String key,Object value){
		map.put(key,value) ;
	}
}
