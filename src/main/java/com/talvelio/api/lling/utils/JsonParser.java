/*
 * Reads single typed values, or a list of strings, out of a JSON object string through one eagerly
 * created shared instance. Every call parses the whole string again. Most getters swallow
 * JSONException and return a default, so to the caller a missing key, a wrong type and a stored
 * default look the same.
 */
package com.talvelio.api.lling.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON字符串解析工具类
 */
public class JsonParser {
	private static final String TAG = "JsonParseUtil";

	private static JsonParser instance = new JsonParser();

	private JsonParser() {
	}

	public static JsonParser getInstance() {
		return instance;
	}

	public static void runSample(String[] args) {

		try {
			String uid;

			JsonParser parser = JsonParser.getInstance();

			String command = "{ \"R\": \"MA\", \"MAC\": \"020aeb82b242\" }";

			uid = parser.getString2(command, "R");
			System.out.println(uid);

			uid = parser.getString2(command, "MAC");
			System.out.println(uid);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * True only when the text parses as a JSON object. A JSON array or a bare value gives false.
	 */
	public static boolean isValidJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Unlike the other getters, a missing key or unparsable text throws JSONException to the
	 * caller.
	 */
	public String getString2(String jsonString, String key)
			throws JSONException {

		return new JSONObject(jsonString).getString(key);
	}

	/**
	 * Returns 0 when the text or key can't be read, for example for "{}" with key "a".
	 */
	public long getLong2(String jsonString, String key) {
		long l = 0;

		try {
			l = new JSONObject(jsonString).getLong(key);
		} catch (JSONException e) {
			LogUtil.e(e.getMessage());
			e.printStackTrace();
		}
		return l;
	}

	public int getInt2(String jsonString, String key) {
		int l = 0;

		try {
			l = new JSONObject(jsonString).getInt(key);
		} catch (JSONException e) {
			LogUtil.e(e.getMessage());
		}
		return l;
	}
	
	/**
	 * On failure returns what was gathered so far, which is an empty list when the array itself
	 * can't be read.
	 */
	public List getStringList(String jsonString, String key){
		List details = new ArrayList();
		try {
			JSONObject object = new JSONObject(jsonString);

			JSONArray mPickJsonArray = object.getJSONArray(key);
			for (int i = 0; i < mPickJsonArray.length(); i++) {
				details.add(mPickJsonArray.getString(i));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return details;
	}
	
	public boolean getBoolean2(String jsonString, String key) {
		boolean l = false;

		try {
			l = new JSONObject(jsonString).getBoolean(key);
		} catch (JSONException e) {
			LogUtil.e(e.getMessage());
		}
		return l;
	}

	/**
	 * Defaults to true, so unparsable text reports the key as null, just as a missing key or a
	 * JSON null does.
	 */
	public boolean isNull2(String jsonString, String key) {
		boolean l = true;

		try {
			l = new JSONObject(jsonString).isNull(key);
		} catch (JSONException e) {
			LogUtil.e(e.getMessage());
		}
		return l;
	}

}
