package com.talvelio.api.lling;

/**
 * Reports an event code for one device, identified by its MAC.
 */
public interface StatusCallback {
	/**
	 * 状态回调
	 * @param event 事件类型
	 * @param mac 目标设备
	 */
	public void onStatus(int event,String mac);
}
