/*
 * Turns key strings into BaseDevice objects through RalreliaDeviceFactory, from a list, an array
 * or a key-to-value map, and can broadcast keys that fail to parse. Each parser drops null results
 * and skips any key whose creation throws ParamException, while other exceptions pass to the
 * caller. The list parser and the plain array parser sort their result with SortUtils; the map
 * parser and the reporting array parser keep iteration order. isConfigValid checks a config's key
 * map on its own.
 */
package com.talvelio.api.lling.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.error.ParamException;
import com.ralrelia.device.RalreliaDeviceFactory;
import com.ralrelia.device2.BaseDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenKeyManager {
    private Context context = null;
    private String actionPrefix = null;
    private RalreliaDeviceFactory ralreLiaManager = null;

    public OpenKeyManager(Context context) {
        this.context = context;
        this.ralreLiaManager = RalreliaDeviceFactory.getInstance();
        // Every broadcast action is this package-name prefix followed by an OpenDoorConstants
        // action suffix.
        this.actionPrefix = DoorProtocolUtils.getPackageName(context);
    }

    /**
     * 发送开门动作
     */
    private void sendOpenKeyAction(String action, String key) {
        // The key travels under EXTRA_OPEN_KEY so a receiver can tell which key was rejected.
        Bundle bundle = new Bundle();
        bundle.putString(OpenDoorConstants.EXTRA_OPEN_KEY, key);
        DoorProtocolUtils.sendBroadcast(context, actionPrefix + action, bundle);
    }

    /**
     * 判断开门信息是否完整
     */
    public static boolean isConfigValid(LLingOpenDoorConfig config) {
        // Requires a non-null key map in which every value is exactly 12 characters. For example,
        // "020aeb82b242" passes, while an empty or 11-character value fails. An empty map passes.
        if (config.getKeyAndLLingId() == null) {
            return false;
        }
        Map<String, String> keyAndSNCodes = config.getKeyAndLLingId();
        ArrayList<String> keys = new ArrayList<String>(keyAndSNCodes.keySet());
        for (String key : keys) {
            if (TextUtils.isEmpty(keyAndSNCodes.get(key)) || keyAndSNCodes.get(key).length() != 12) {
                return false;
            }
        }
        return true;
    }

    public List<BaseDevice> parseKeyList(List<String> keyList, int modeType) {
        List<BaseDevice> keyParses = new ArrayList<BaseDevice>();
        for (String keyCode : keyList) {
            try {
                BaseDevice key = this.ralreLiaManager.createDevice(keyCode, modeType);
                if (key != null) {
                    keyParses.add(key);
                }
            } catch (ParamException e) {
                e.printStackTrace();
            }
        }
        SortUtils.sort(keyParses);
        return keyParses;
    }

    public List<BaseDevice> parseKeyMap(Map<String, String> keyMap, boolean sendAction,
                                        int modeType) {
        // Each entry passes both its key and its value to the factory. When sendAction is true, a
        // key that throws ParamException is broadcast as ACT_KEY_FORMAT_ERROR and the loop moves
        // on.
        List<BaseDevice> keyParses = new ArrayList<BaseDevice>();
        ArrayList<String> keys = new ArrayList<String>(keyMap.keySet());
        for (String key : keys) {
            try {
                BaseDevice parse = this.ralreLiaManager.createDevice(key, keyMap.get(key), modeType);
                if (parse == null) continue;
                if (parse != null) {
                    keyParses.add(parse);
                }
            } catch (ParamException e) {
                e.printStackTrace();
                if (sendAction) {
                    sendOpenKeyAction(OpenDoorConstants.ACT_KEY_FORMAT_ERROR, key);
                }
            }
        }
        return keyParses;
    }

    public List<BaseDevice> parseKeyArray(String[] keys, int modeType) {
        List<BaseDevice> openKeys = new ArrayList<BaseDevice>();
        for (String key : keys) {
            try {
                BaseDevice parse = this.ralreLiaManager.createDevice(key, modeType);
                if (parse != null) {
                    openKeys.add(parse);
                }
            } catch (ParamException e) {
                e.printStackTrace();
            }
        }
        SortUtils.sort(openKeys);
        return openKeys;
    }

    public List<BaseDevice> parseKeyArrayReporting(final String[] keys, final boolean receive,
                                                   final int modeType) {
        // Like parseKeyArray but unsorted. When receive is true, a key that throws ParamException
        // is broadcast as ACT_KEY_FORMAT_ERROR.
        List<BaseDevice> openKeys = new ArrayList<BaseDevice>();
        for (String key : keys) {
            try {
                BaseDevice parse = this.ralreLiaManager.createDevice(key, modeType);
                if (parse == null) continue;
                if (parse != null) {
                    openKeys.add(parse);
                }
            } catch (ParamException e) {
                e.printStackTrace();
                if (receive) {
                    sendOpenKeyAction(OpenDoorConstants.ACT_KEY_FORMAT_ERROR, key);
                }
            }
        }
        return openKeys;
    }


}
