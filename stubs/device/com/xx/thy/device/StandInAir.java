// Stand-in for the air a phone advertises into (a Robolectric shadow of BluetoothLeAdvertiser;
// tests install it with @Config(shadows = StandInAir.class)): it keeps what each advertiser sends,
// the advertisement and the scan response, and reports the start as the Bluetooth stack does when
// it takes them; stop takes them off the air.
package com.xx.thy.device;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(BluetoothLeAdvertiser.class)
public class StandInAir {
    /** What is on the air: per advertiser, its advertisement and scan response. */
    public static final Map<AdvertiseCallback, AdvertiseData[]> sent = new ConcurrentHashMap<>();

    @Implementation
    protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseData scanResponse,
                                    AdvertiseCallback callback) {
        sent.put(callback, new AdvertiseData[]{data, scanResponse});
        callback.onStartSuccess(settings);
    }

    @Implementation
    protected void stopAdvertising(AdvertiseCallback callback) {
        sent.remove(callback);
    }
}
