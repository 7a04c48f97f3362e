/*
 * Stores a key string, a send flag and a short byte message in a private SharedPreferences file
 * named by the caller, writing each value with a synchronous commit. open builds a new instance on
 * every call and keeps the latest one in a static field, so callers passing different file names
 * each get their own store.
 */
package com.talvelio.api.lling.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;

public class KeyPrefs {

    private static final String KEY = "key";
    public static final String CAR_KEY = "car_key";
    private static KeyPrefs keyPrefs;
    private SharedPreferences prefs = null;
    public static final String SEND_FLAG = "send_flag";
    public static final String KEY_MSG = "key_msg";
    public static final String SN = "sn";


    private KeyPrefs(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static KeyPrefs open(Context context, String fileName) {
        keyPrefs = new KeyPrefs(context, fileName);
        return keyPrefs;
    }

    /**
     * getKey and getStoredKey read the same entry, and both return "" when nothing has been saved.
     */
    public String getKey() {
        if (prefs != null) return prefs.getString(KEY, "");
        return null;
    }

    public String getStoredKey() {
        if (prefs != null) return prefs.getString(KEY, "");
        return null;
    }

    public void saveKey(String key) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY, key);
            editor.commit();
        }
    }

    /**
     * 保存标志
     *
     * @param flag
     */
    public void saveBoolean(boolean flag) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(SEND_FLAG, flag);
            editor.commit();
        }
    }

    /**
     * 以json数组保存key_msg
     */
    public void saveKeyMsg(byte[] msg) {
        // Bytes are stored as signed numbers in a JSON array, so 0xFF is saved as -1 and restored
        // by the byte cast in getKeyMsg; msg must be non-null.
        if (prefs != null) {
            JSONArray jsonArray = new JSONArray();
            for (byte b : msg) {
                jsonArray.put(b);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_MSG, jsonArray.toString());
            editor.commit();
        }
    }

    /**
     * 保存key，14位且以M开头时只取前13位
     */
    public void saveTrimmedKey(String key) {
        // Example: a 14-character key starting with "M" keeps its first 13 characters; any other
        // key is saved as given.
        if (!TextUtils.isEmpty(key) && key.length() == 14 && key.startsWith("M"))
            key = key.substring(0, 13);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY, key);
            editor.commit();
        }
    }

    /**
     * 读取key_msg，固定5字节
     */
    public byte[] getKeyMsg() {
        // The result always has 5 bytes. A missing entry reads as "[]" and gives all zeros, and a
        // shorter array leaves trailing zeros. A longer one fills all five before the out-of-range
        // write throws and is caught.
        byte[] msg = new byte[5];
        if (prefs != null) {
            try {
                String keyByteJson = prefs.getString(KEY_MSG, "[]");
                JSONArray jsonArray = new JSONArray(keyByteJson);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    msg[i] = (byte) jsonArray.getInt(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * @return 保存的标志
     */
    public boolean getSendFlag() {
        boolean sendFlag = false;
        if (prefs != null) {
            // Defaults to false when no flag has been saved.
            LogUtil.i("getSendFlag = " + prefs.getBoolean(SEND_FLAG, false));
            sendFlag = prefs.getBoolean(SEND_FLAG, false);
        }
        return sendFlag;
    }
}
