/*
 * Scans for nearby devices and reports one whose advertised name matches a given device, or
 * reports null for both arguments when the 6 s timer fires first. The constructor indexes the
 * given devices by name and starts the timer. Each onLeScan result is checked under a lock until a
 * match is reported, and onFound stops the timer. When remainedCount is zero or less, each scan
 * result reports null instead.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 扫描蓝牙设备时使用的扫描回调实现类，
 * 在给定的设备中查找周围搜到的设备，超时后回调空结果
 * 
 */
public class NearPriorScanCallBack extends BLEScanCallBackAbstruct {

	private OnNearPriorOnFoundListener foundListener = null;
	private int scanCount = 0;
	// 扫描超时时间
	private int scanTimeout = 6000;
	/**
	 * Maps device name to BaseDevice; when devices share a name, only the last one given is kept.
	 */
	private HashMap deviceMap = null;
	private int bestRssi = 0;
	private BluetoothDevice bestDevice = null;
	private List foundNames = null;
	private boolean found = false;
	private Timer scanTimer = null;
	private TimerTask scanTimeOutTask = new LeScanTimeOutTask(
			this);

	public NearPriorScanCallBack(List<BaseDevice> devices,
			OnNearPriorOnFoundListener nearPriorOnFoundListener,
			int remainedCount) {
		this.foundListener = nearPriorOnFoundListener;
		this.scanCount = remainedCount;

		deviceMap = new HashMap();
		for (BaseDevice bd : devices) {
			deviceMap.put(bd.getName(), bd);
			LogUtil.i("NearPriorScanCallBack.查找设备名称为："+bd.getName());
		}
		foundNames = new ArrayList();
		startLeScanTimer();
	}

	private synchronized void handleScanResult(BluetoothDevice device,
			int rssi, byte[] scanRecord) {

		synchronized (deviceMap) {
			if (deviceMap.containsKey(device.getName())) {
				// bestRssi is 0 and is never raised, so any result with a negative RSSI selects
				// the device.
				if (bestRssi > rssi) {
					this.bestDevice = device;
				}
				foundNames.add(device.getName());
			}
			// found limits this path to a single match report.
			if (foundNames.size() > 0 && !found && bestDevice != null) {
				found = true;
				LogUtil.i("onScan："+(bestDevice==null));

				onFound((BaseDevice) deviceMap.get(bestDevice.getName()),
						bestDevice);
				stopLeScanTimer();
			}
		}

	}

	public void onFound(BaseDevice device, BluetoothDevice bluetoothDevice) {
		if (foundListener != null)
			foundListener.onFound(device, bluetoothDevice);

		stopLeScanTimer();
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

		LogUtil.i("onLeScan:XQZ"+device.getName()+"=="+"scanCount:"+scanCount+"=="+"scanRecord:"+scanRecord);

		if (scanCount <= 0) {
			onFound(null, null);
			return;
		}
		handleScanResult(device, rssi, scanRecord);
	}

	

	@Override
	public void startLeScanTimer() {
		LogUtil.i("启动扫描定时器");
		stopLeScanTimer();
		scanTimer = new Timer("TIMER_LE_SCAN_TIMEOUT");
		scanTimeOutTask = new LeScanTimeOutTask(NearPriorScanCallBack.this);
		scanTimer.schedule(scanTimeOutTask, scanTimeout);
	}

	@Override
	public void stopLeScanTimer() {
		if (scanTimer != null) {
			// Cancelling the Timer also discards its scheduled task, so a stopped scan no longer
			// reports a timeout.
			scanTimer.purge();
			scanTimer.cancel();
			scanTimer = null;
		}
	}

	/**
	 * Called once per scan: with the matched device, or with null for both when none was found.
	 */
	public interface OnNearPriorOnFoundListener {
		void onFound(BaseDevice deviceDesc, BluetoothDevice device);
	}

	static class LeScanTimeOutTask extends TimerTask {
		final NearPriorScanCallBack scanCallBack;
		
		LeScanTimeOutTask(NearPriorScanCallBack nearPriorScanCallBack){
			this.scanCallBack=nearPriorScanCallBack;
		}
		@Override
		public void run() {
			LogUtil.i("结束扫描定时器");
			// Runs on the timer thread, so the listener receives the null result on that thread.
			scanCallBack.onFound(null, null);
		}

	}
}
