/*
 * Callback that OpenDoorManager passes to every DoorOpener; it relays events to the caller's
 * listener, read from the manager on each call. On failure it can retry a BLE attempt over Wi-Fi
 * instead of reporting it. On success it updates the per-method usage counters that selectHelper
 * later reads. It therefore shares opening, currentConfig, cache and usageKeyPrefix with the
 * manager.
 */
package com.talvelio.api.lling;

import com.talvelio.api.lling.utils.LockTypeUtils;
import com.talvelio.api.lling.utils.LogUtil;

/**
 * 开门回调转发类，主要用于动态调整开门方式
 * 
 *
 */
class ListenerForwarder implements OpenDoorCallback {
	
	final OpenDoorManager manager;
	
	ListenerForwarder(OpenDoorManager manager) {
		this.manager = manager;
	}
	
	
	@Override
	public void onConnectting(String deviceKey, String snCode,final int openType) {		
		if(manager.userListener != null)
			manager.userListener.onConnectting(deviceKey, snCode,openType);
	}

	@Override
	public void onFoundDevice(String deviceKey, String snCode,final int openType) {		
		if(manager.userListener != null)
			manager.userListener.onFoundDevice(deviceKey,snCode,openType);
	}

	@Override
	public void onOpenFaild(int failedCode, int openType, String deviceKey, String snCode, String message) {
	    LogUtil.i("onOpenFaild************1");
		// Code 6 is what OpenDoorManager.startOpen reports when location permission is missing. It
		// is forwarded as-is, without clearing opening or trying another method.
		if(failedCode == 6){
			if(manager.userListener != null)
				manager.userListener.onOpenFaild(failedCode, openType, deviceKey, snCode,message);
			return;
		}
		if(openType == 2){			
			if(manager.userListener != null)
				manager.userListener.onOpenFaild(failedCode, openType, deviceKey, snCode,message);
			manager.opening = false;
		}else if(openType == 1){
			// 检测锁类型
            int detectType = LockTypeUtils.detectType(snCode);
            LogUtil.i("onOpenFaild************2 " + detectType + " sn:" + snCode);
			// Falls back only for config types 8 and 9 and only when the lock is not detected as
			// type 6. For example, a type-9 request that fails over BLE is dispatched again with
			// type 2, and the caller sees only the outcome of that second attempt.
			if((detectType != 6) && (manager.currentConfig.getType() == 9 || manager.currentConfig.getType() == 8)){
				LogUtil.i("BLE失败，使用WIFI开门");
				manager.dispatchOpen(2);
			}else{
				manager.opening = false;
				if(manager.userListener != null)
					manager.userListener.onOpenFaild(failedCode, openType, deviceKey, snCode ,message);
			}
		}
	}
	@Override
	public void onOpenSuccess(String deviceKey, String snCode,final int openType) {
		if(manager.userListener != null)
			manager.userListener.onOpenSuccess(deviceKey, snCode,openType);
		manager.opening = false;
		// The null check matters because startOpen also stores a null config before rejecting it.
		if(manager.currentConfig != null && (manager.currentConfig.getType() == 9 || manager.currentConfig.getType() == 8)){
			// 累计该开门方式的使用次数
			String key= manager.usageKeyPrefix + openType;			
			// The counter key is the prefix plus openType. isUsageWithinLimit reads suffixes 2
			// (Wi-Fi) and 1 (BLE). Only types 8 and 9 are counted.
			manager.cache.putInt(key, (manager.cache.getInt(key, 0) + 1));
			LogUtil.i("cache=" + manager.usageKeyPrefix + openType + ",value=" + manager.cache.getInt(key, 0));
		}
	}
	@Override
	public void onRunning() {
		if(manager.userListener != null)
			manager.userListener.onRunning();		
	}
}
