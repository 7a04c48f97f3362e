/*
 * Turns socket events for one ApWifiHelper request into results. Text or binary replies are
 * checked with DoorProtocolUtils.isOpenSuccess against the device's SN code and reported as
 * success or failure code 2. Errors and failures go to handleConnectError, which may retry.
 */
package com.talvelio.api.lling.wifi;

import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.ralrelia.device2.BaseDevice;

import java.nio.ByteBuffer;

/**
 * 开门状态通知接收器
 */
class DoorVerifyCallback implements DoorSocketListener {
    final ApWifiHelper helper;
    final BaseDevice device;

    DoorVerifyCallback(ApWifiHelper helper, BaseDevice baseDevice) {
        this.helper = helper;
        this.device = baseDevice;
    }

    /**
     * Closing and opening start no action, so a clean close triggers neither a retry nor a result.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
    }

    @Override
    public void onError(Exception ex) {
        // The exception message may be null; handleConnectError then reports the text "null".
        helper.handleConnectError(device, ex.getMessage());
    }

    @Override
    public void onMessage(String message) {
        if (DoorProtocolUtils.isOpenSuccess(device.getSnCode(), message.getBytes())) {
            helper.notifySuccess(device);
        } else {
            helper.notifyFailed(2, device, "开门校验失败");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        helper.handleConnectError(device, e.getMessage());
    }

    @Override
    public void onBinary(ByteBuffer bs) {
        // ByteBuffer.array() returns the whole backing array, ignoring position and limit, so any
        // extra bytes in the buffer reach isOpenSuccess too.
        if (DoorProtocolUtils.isOpenSuccess(device.getSnCode(), bs.array())) {
            helper.notifySuccess(device);
        } else {
            helper.notifyFailed(2, device, "开门校验失败");
        }
    }
}
