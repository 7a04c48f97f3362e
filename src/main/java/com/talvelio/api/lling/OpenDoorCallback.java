package com.talvelio.api.lling;

/**
 * 功能：设备状态监听接口
 */
public interface OpenDoorCallback {
	
	/**
	 * 当搜索到设备时发出回调
	 * @param mac 设备的MAC地址
	 * @param packageName 设备的类型
	 */
	void onFoundDevice(String mac ,String packageName,final int v3KeyRemain);
	
	/**
	 * 当处在连接状态时发出回调
	 * @param mac 设备的MAC地址
	 * @param packageName 设备的类型
	 */
	void onConnectting(String mac, String packageName,final int v3KeyRemain);
	
	/**
	 * 当开门完成时发出回调
	 * @param mac 设备的MAC地址
	 * @param packageName 设备的类型
	 */
	void onOpenSuccess(String mac, String packageName,final int v3KeyRemain);
	
	/**
	 * 当开门执行失败时发出回调
	 * @param failedCode 失败码
	 * @param openType 开门方式
	 * @param mac 设备的MAC地址
	 * @param packageName 设备的类型
	 */
	void onOpenFaild(int failedCode, int openType, String mac, String packageName, String message);
	
	/**
	 * 当执行开门动作时发出回调
	 */
	void onRunning();
}
