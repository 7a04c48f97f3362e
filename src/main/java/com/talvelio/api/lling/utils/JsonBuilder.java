/*
 * Collects key/value pairs in a map, optionally seeded from the top-level keys of a JSON object
 * string, and renders them back as a JSON object.
 */
package com.talvelio.api.lling.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {

	private Map map = null;

	public JsonBuilder() {
		map = new HashMap();
	}

	public JsonBuilder(String json) {
		map = new HashMap();

		// Malformed JSON only prints a stack trace and leaves the builder empty.
		try {
			JSONObject obj = new JSONObject(json);

			Iterator i = obj.keys();
			while (i.hasNext()) {
				String key = i.next().toString();
				Object value = obj.get(key);
				put(key, value);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void runSample(String[] args) {
		JsonBuilder json = new JsonBuilder(
				"{\"R\":\"UOD\",\"CN\":\"44332234343\",\"NID\":5534}");

	}

	public void clear() {
		map.clear();
	}

	public void remove(String key) {
		map.remove(key);
	}

	/**
	 * Null keys are logged and dropped, and a repeated key replaces the earlier value.
	 */
	public void put(String key, Object value) {
		if(key != null){
			map.put(key, value);
		}else{
			LogUtil.i("key is null,don't put");
		}
	}

	public String toJson() {
		// An empty map yields null rather than "{}".
		if (map.size() == 0) {
			return null;
		}
		return new JSONObject(map).toString();
	}
}
