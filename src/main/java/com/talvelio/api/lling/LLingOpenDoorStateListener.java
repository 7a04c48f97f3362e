/*
 * No-op OpenDoorCallback that is also Serializable. Callers subclass it and pass it to doOpenDoor,
 * where OpenDoorManager stores it as userListener and ListenerForwarder relays each event to it.
 */
package com.talvelio.api.lling;

import java.io.Serializable;

/**
 * 功能：开门状态监听器，各回调为空实现
 */
public class LLingOpenDoorStateListener implements OpenDoorCallback, Serializable {

    private static final long serialVersionUID = 1L;

    public LLingOpenDoorStateListener() {
    }

    @Override
    public void onRunning() {

    }

    @Override
    public void onOpenSuccess(String deviceKey, String snCode,int openType) {

    }

    @Override
    public void onOpenFaild(int reasonCode, int openType, String deviceKey, String snCode, String message) {
    }

    @Override
    public void onConnectting(String deviceKey, String snCode,int openType) {

    }

    @Override
    public void onFoundDevice(String deviceKey, String snCode,final int openType) {

    }
}
