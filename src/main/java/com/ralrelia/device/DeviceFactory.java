/*
 * Contract for building a BaseDevice from a key string and an int uid, optionally with an llingId
 * string.
 */
package com.ralrelia.device;

import com.ralrelia.device2.BaseDevice;

public interface DeviceFactory {

    public BaseDevice createDevice(String key, int uid);
    public BaseDevice createDevice(String key, String llingId, int uid);
}
