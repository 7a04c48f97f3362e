package com.talvelio.api.lling;

/**
 * 功能：设备状态监听接口
 */
public interface OpenDoorCallback {
	
	/**
	 * 当搜索到设备时发出回调
	 * @param deviceKey 设备的开门KEY
	 * @param snCode 设备的SN
	 */
	void onFoundDevice(String deviceKey ,String snCode,final int openType);
	
	/**
	 * 当处在连接状态时发出回调
	 * @param deviceKey 设备的开门KEY
	 * @param snCode 设备的SN
	 */
	void onConnectting(String deviceKey, String snCode,final int openType);
	
	/**
	 * 当开门完成时发出回调
	 * @param deviceKey 设备的开门KEY
	 * @param snCode 设备的SN
	 */
	void onOpenSuccess(String deviceKey, String snCode,final int openType);
	
	/**
	 * 当开门执行失败时发出回调
	 * @param failedCode 失败码
	 * @param openType 开门方式
	 * @param deviceKey 设备的开门KEY
	 * @param snCode 设备的SN
	 */
	void onOpenFaild(int failedCode, int openType, String deviceKey, String snCode, String message);
	
	/**
	 * 当执行开门动作时发出回调
	 */
	void onRunning();
}
