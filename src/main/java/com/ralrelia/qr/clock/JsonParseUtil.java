/*
 * Reads single values out of a JSON text through one shared instance. Every getter parses the
 * whole string again and looks up one key. A JSONException becomes a fixed fallback instead of
 * being thrown, so callers cannot tell a missing key from a real default value.
 */
package com.ralrelia.qr.clock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseUtil {
	private static final String TAG = "JsonParseUtil";

	private JsonParseUtil() {
	}

	private static JsonParseUtil instance = new JsonParseUtil();

	public static JsonParseUtil getInstance() {
		return instance;
	}

	public static void main(String[] args) {
		JsonParseUtil jpu = getInstance();
		System.out.println(jpu.getString(
				"{ \"R\": \"MA\", \"MAC\": \"020aeb82b242\" }", "R"));
		System.out.println(jpu.getString(
				"{ \"R\": \"MA\", \"MAC\": \"020aeb82b242\" }", "MAC"));
	}

	/**
	 * Returns null when the text is not a JSON object or the key is absent, and prints nothing.
	 */
	public String getString(String Json, String tag) {
		String s = null;
		try {
			JSONObject jo = new JSONObject(Json);
			s = jo.getString(tag);
		} catch (JSONException e) {
		}
		return s;
	}


	/**
	 * Returns the nested object under tag serialized back to text, or null on failure. It also
	 * prints both inputs to standard output.
	 */
	public String getJSONObjectString(String Json, String tag) {
		String s = null;
		try {
			System.out.println("jsonStyr=" + Json);
			System.out.println("key=" + tag);

			JSONObject jo = new JSONObject(Json);
			s = jo.getJSONObject(tag).toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	public long getLong(String Json, String tag) {
		long s = 0;
		try {
			JSONObject jo = new JSONObject(Json);
			s = jo.getLong(tag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Falls back to 0, as getLong does, so a stored 0 and a failed lookup look the same.
	 */
	public int getInt(String Json, String tag) {
		int i = 0;
		try {
			JSONObject jo = new JSONObject(Json);
			i = jo.getInt(tag);
		} catch (JSONException e) {
		}
		return i;
	}

	/**
	 * A missing key gives an empty list, never null. If one element fails, the list keeps only the
	 * elements before it.
	 */
	public List getStringList(String Json, String key) {
		List li = new ArrayList();
		try {
			JSONObject jo = new JSONObject(Json);
			JSONArray ja = jo.getJSONArray(key);
			for (int i = 0, len = ja.length(); i < len; i++) {
				li.add(ja.getString(i));

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return li;
	}

	public boolean getBoolean(String Json, String tag) {
		boolean f = false;
		try {
			JSONObject jo = new JSONObject(Json);
			f = jo.getBoolean(tag);
		} catch (JSONException e) {
		}
		return f;
	}

	/**
	 * Returns true for a null or absent key and also when the text cannot be parsed.
	 */
	public boolean isNull(String Json, String tag) {
		try {
			JSONObject jo = new JSONObject(Json);
			return jo.isNull(tag);
		} catch (JSONException e) {
		}
		return true;
	}
}
