/*
 * Opens a door remotely from a key string: RalreliaDeviceFactory turns the key into a device, and
 * only a version 4 device is accepted. Its serial code and channel go to LogUploader, whose result
 * callback is passed on to the caller's OnRemoteOpenListener. One shared instance holds the
 * Context used to reach LogUploader.
 */
package com.talvelio.api.lling.remote;

import android.content.Context;

import com.talvelio.api.lling.error.ParamException;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.statistics.LogUploader;
import com.talvelio.api.statistics.OpenResultListener;
import com.ralrelia.device.RalreliaDeviceFactory;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.V4Device;

public class RemoteOpenDoorHelper {

    private static RemoteOpenDoorHelper instance;

    private Context mContext;

    private RemoteOpenDoorHelper(Context context) {
        mContext = context;
    }

    /**
     * Lazily creates the shared instance under a class lock. The Context from the first call is
     * the one kept, and contexts passed on later calls are ignored.
     */
    public static RemoteOpenDoorHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteOpenDoorHelper.class) {
                if (instance == null) {
                    instance = new RemoteOpenDoorHelper(context);
                }
            }
        }
        return instance;
    }

    public interface OnRemoteOpenListener {
        void onSuccess(String key, String sn);
        void onFail(String key, String sn);
    }

    /**
     * A key whose device version is not 4 throws ParamException straight to the caller, before any
     * request is made. Otherwise the outcome arrives later through listener, never as a return
     * value.
     */
    public void doRemoteOpenDoor(final String key, final OnRemoteOpenListener listener) {
        RalreliaDeviceFactory factory = RalreliaDeviceFactory.getInstance();
        BaseDevice baseDevice = factory.createDevice(key, 1);
        // 仅支持MOF设备(版本4)
        if (baseDevice.getVersion() != 4) {
            throw new ParamException("不是MOF设备密钥!");
        }
        final V4Device device = (V4Device) baseDevice;
        // The channel is sent as its decimal string. Both callbacks ignore the result code and
        // report the original key with the device's serial code, notifying the listener before
        // logging.
        LogUploader.getInstance(mContext).openDoorWithCallback(device.getSnCode(),
                String.valueOf(device.getChannel()), new OpenResultListener() {
                    @Override
                    public void onFail(int code) {
                        listener.onFail(key, device.getSnCode());
                        LogUtil.i("onFail");
                    }

                    @Override
                    public void onOpenSuccess(int code) {
                        listener.onSuccess(key, device.getSnCode());
                        LogUtil.i("onOpenSuccess");
                    }
                });
    }

}
