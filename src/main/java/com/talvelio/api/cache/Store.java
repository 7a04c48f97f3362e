/*
 * Keeps strings and ints in the private SharedPreferences file lling_store. Every Store opens that
 * same file, so a value one instance writes is read by any other, and a missing key yields the
 * caller's default.
 */
package com.talvelio.api.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Describe:持久化存储，基于 SharedPreferences
 */
public class Store {

    private final SharedPreferences prefs;

    public Store(Context context) {
        prefs = context.getSharedPreferences("lling_store", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, and the next get sees the new value at once.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
