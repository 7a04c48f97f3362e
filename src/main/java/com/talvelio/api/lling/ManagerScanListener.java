/*
 * Forwards found and complete events from the scanners to DoorOpenManager.scanListener when it is
 * set, and filters failures. Error 6 always passes. Type 11 passes and clears the manager's
 * scanning flag. Type 10 passes and clears the flag only when the configured type is not 12, so a
 * BLE failure inside a type-12 scan stays silent. Failures with any other open type are dropped.
 */
package com.talvelio.api.lling;

import com.talvelio.api.lling.utils.LogUtil;

class ManagerScanListener extends EmptyScanListener {
	final DoorOpenManager manager;

	ManagerScanListener(DoorOpenManager doorOpenManager) {
		this.manager = doorOpenManager;
	}

	@Override
	public void onFoundDevice(String deviceKey, String snCode, int rssi, int openType) {
		if (null != manager.scanListener) {
			manager.scanListener
					.onFoundDevice(deviceKey, snCode, rssi, openType);
		}
	}

	@Override
	public void onScanComplete(int openType) {
		if (null != manager.scanListener) {
			manager.scanListener.onScanComplete(openType);
		}
	}

	@Override
	public void onScanFaild(int errorCode, int openType,
			String deviceKey, String snCode, String errorMessage) {
		LogUtil.i("onScanFaild*****************1");
		if (6 == errorCode) {
			manager.scanListener.onScanFaild(errorCode,
					openType, deviceKey, snCode, errorMessage);
		} else if (11 == openType) {
			if (null != manager.scanListener) {
				manager.scanListener.onScanFaild(
						errorCode, openType, deviceKey, snCode,
						errorMessage);
			}
			manager.scanning = false;
		} else if (10 == openType) {
			LogUtil.i("onScanFail**************2");
			if (manager.openDoorConfig
					.getType() != 12) {
				manager.scanning = false;
				manager.scanListener.onScanFaild(
						errorCode, openType, deviceKey, snCode,
						errorMessage);
			}
		}
	}
}
