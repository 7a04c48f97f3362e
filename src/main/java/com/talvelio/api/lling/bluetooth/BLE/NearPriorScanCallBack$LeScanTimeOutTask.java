package com.talvelio.api.lling.bluetooth.BLE;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.TimerTask;

/**
 * Runs on the Timer thread after the scan timeout. It reports null for both devices, meaning none
 * was found.
 */
class NearPriorScanCallBack$LeScanTimeOutTask extends TimerTask {
		final NearPriorScanCallBack scanCallBack;
		
		NearPriorScanCallBack$LeScanTimeOutTask(NearPriorScanCallBack nearPriorScanCallBack){
			this.scanCallBack=nearPriorScanCallBack;
		}
		@Override
		public void run() {
			LogUtil.i("结束扫描定时器");
			scanCallBack.onFound(null, null);
		}

	}
