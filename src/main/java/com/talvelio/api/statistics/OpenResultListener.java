package com.talvelio.api.statistics;

/**
* 描述:打开的监听事件
*/
public interface OpenResultListener {

    /**
     * 开锁成功回调
     *
     * @param result 回调的信息
     */
    public void onOpenSuccess(int result);

    /**
     * 开锁失败回调
     *
     * @param result 回调的信息
     */
    public void onFail(int result);
}
