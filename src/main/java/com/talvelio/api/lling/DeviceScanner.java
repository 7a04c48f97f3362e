package com.talvelio.api.lling;

import java.util.List;
import java.util.Map;

/** 锁设备扫描器 */
public interface DeviceScanner{
	/**
	 * 扫描设备
	 * 
	 * @param scanKeys
	 *            开门KEY
	 * @param listener
	 *            回调
	 * @return Map 扫描到的设备
	 */
	public Map scanDevice(List scanKeys, int openType, ScanDeviceStateListener listener, int timeout);

	/** 取消扫描 */
	public void cancel();
}
