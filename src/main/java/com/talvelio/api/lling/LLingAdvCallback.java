package com.talvelio.api.lling;

/**
 * Reports the result of starting or stopping Bluetooth advertising via BeaconProxy.
 */
public interface LLingAdvCallback {
    /**
     * 启动广播成功回调
     */
    void onStartSuccess();

    /**
     * 启动广播失败回调
     *
     * @param errorCode 失败码
     */
    void onStartFail(int errorCode);

    /**
     * 停止广播成功回调
     */
    void onStopSuccess();

    /**
     * 停止广播失败回调
     */
    void onStopFail();

}
