/*
 * Process-wide key-value cache over a context-backed store. Int and string reads and writes pass
 * straight through to the store. The user QR UUID is created once, saved to the store, and then
 * kept in an in-memory map. Callers get the single instance through getInstance before any other
 * call.
 */
package com.talvelio.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Describe:缓存类
 */
public class KeyValueCache {
    private Store store = null;
    private static KeyValueCache instance;
    private final String userQrKey = "USER_QR_UUID";
    private Map cache = null;

    private KeyValueCache(Context context) {
        store = new Store(context);
        cache = new HashMap();
    }

    /**
     * Double-checked creation: while no instance exists, a null context returns null; otherwise
     * the first context passed is the one kept.
     */
    public static KeyValueCache getInstance(Context context) {
        if (instance == null && context != null) {
            synchronized (KeyValueCache.class) {
                if (instance == null && context != null) {
                    instance = new KeyValueCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * The first call reads the store and, if the value is empty, generates a random UUID and saves
     * it, so the same value survives restarts. Later calls are served from the map.
     */
    public String getUserQrUuid() {
        String uuid = null;
        if (cache.containsKey(userQrKey)) {
            uuid = (String) cache.get(userQrKey);
        } else {
            uuid = store.getString(userQrKey, null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                store.putString(userQrKey, uuid);
            }
        }
        cache.put(userQrKey, uuid);
        return uuid;
    }

    public void putInt(String key, int value) {
        store.putInt(key, value);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }
}
