package com.talvelio.api.lling;

import com.talvelio.api.lling.utils.LogUtil;

/**
 * Forwards scanner callbacks to the listener stored by the latest scanDevices call.
 */
class ManagerScanListener extends EmptyScanListener {
	final DoorOpenManager manager;

	ManagerScanListener(DoorOpenManager doorOpenManager) {
		this.manager = doorOpenManager;
	}

	@Override
	public void onFoundDevice(String fid, String mac, int openType, int level) {
		if (null != manager.scanListener) {
			manager.scanListener
					.onFoundDevice(fid, mac, openType, level);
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
			String fid, String mac, String errorMessage) {
		LogUtil.i("onScanFaild*****************1");
		// Error code 6 is forwarded for any open type.
		if (6 == errorCode) {
			manager.scanListener.onScanFaild(errorCode,
					openType, fid, mac, errorMessage);
		} else if (11 == openType) {
			if (null != manager.scanListener) {
				manager.scanListener.onScanFaild(
						errorCode, openType, fid, mac,
						errorMessage);
			}
			manager.scanning = false;
		} else if (10 == openType) {
			LogUtil.i("onScanFail**************2");
			if (manager.openDoorConfig
					.getType() != 12) {
				manager.scanning = false;
				manager.scanListener.onScanFaild(
						errorCode, openType, fid, mac,
						errorMessage);
			}
		}
	}
}
