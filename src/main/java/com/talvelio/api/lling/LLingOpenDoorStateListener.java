package com.talvelio.api.lling;

import java.io.Serializable;

/**
 * 功能：开门状态监听器，各回调为空实现
 */
public class LLingOpenDoorStateListener implements OpenDoorCallback, Serializable {

    /**
     * No-op base for OpenDoorCallback; subclasses override only the callbacks they need.
     * Serializable, so instances can be put in an Intent or Bundle.
     */
    private static final long serialVersionUID = 1L;

    public LLingOpenDoorStateListener() {
    }

    @Override
    public void onRunning() {

    }

    @Override
    public void onOpenSuccess(String mac, String lockPackageName,int v3KeyRemain) {

    }

    @Override
    public void onOpenFaild(int reasonCode, int openType, String mac, String lockPackageName, String message) {
    }

    @Override
    public void onConnectting(String lockPackageName, String mac,int v3KeyRemain) {

    }

    @Override
    public void onFoundDevice(String lockPackageName, String mac,final int v3KeyRemain) {

    }
}
