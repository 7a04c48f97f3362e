/*
 * Collects scan results as a device-to-RSSI map; a repeated device overwrites its earlier RSSI.
 * The scan finishes when the first device name seen has reappeared scanCount times, or when the
 * 2000 ms timer started by startLeScanTimer fires first. Either way, the map goes to
 * OnScanListener.onScanFinished.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bluetooth device interface callback
 */
public class BLEScanCallBack extends BLEScanCallBackAbstruct {

	/**
	 * 记录搜索结果
	 */
	HashMap scanResults = null;

	/**
	 * 监听搜索结果的接口
	 */
	OnScanListener listener = null;

	private int scanCount = 0;

	private String firstDeviceName = null;

	private Timer scanTimer = null;

	private TimerTask timeOutTask = new LeScanTimeOutTask();

	private int timeOutMillis = 2000;

	public BLEScanCallBack(OnScanListener listener, int scanCount) {
		this.listener = listener;
		this.scanCount = scanCount;
		this.scanResults = new HashMap();
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		LogUtil.i("onLeScan:" + device.getName() + ",scanCount:" + scanCount);
		// Example with scanCount 3: the first result, named "A", sets firstDeviceName; three later
		// "A" results bring the count to 0; the next result of any kind reports the map and stops
		// the timer.
		if (scanCount <= 0) {

			if (listener != null) {
				listener.onScanFinished(scanResults);
				stopLeScanTimer();
			}

		} else {
			scanResults.put(device, rssi);

			if (!TextUtils.isEmpty(firstDeviceName) && firstDeviceName.equals(device.getName())) {
				--scanCount;
			}
			if (TextUtils.isEmpty(firstDeviceName))
				firstDeviceName = device.getName();
		}
	}

	@Override
	public void startLeScanTimer() {
		stopLeScanTimer();
		scanTimer = new Timer("TIMER_LE_SCAN_TIMEOUT");
		timeOutTask = new LeScanTimeOutTask();
		scanTimer.schedule(timeOutTask, timeOutMillis);
	}

	@Override
	public void stopLeScanTimer() {
		if (scanTimer != null) {
			scanTimer.purge();
			scanTimer.cancel();
			scanTimer = null;
		}
	}

	class LeScanTimeOutTask extends TimerTask {
		@Override
		public void run() {
			if (listener != null) {
				listener.onScanFinished(scanResults);
			}
			stopLeScanTimer();
		}
	}
}
