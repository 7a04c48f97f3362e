/*
 * Singleton Bluetooth door-open operator. start stores the callback that BleOpenListenerAdapter
 * relays to, and counts calls in the static openCount, shared by all callers. It then merges
 * several devices into the first one by rewriting that device's fid.
 */
package com.talvelio.api.lling.bluetooth;

import android.content.Context;

import com.talvelio.api.lling.OpenDoorCallback;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleOpenOperator extends BaseOpenOperator {
	private static final String TAG = "OpenDoorRunnable";

	private int retryCount = 3;
	private int currentAttempt = 0;
	private BaseDevice currentDevice = null;
	private ExecutorService executor = null;

	private static int openCount = 0;
	private static BleOpenOperator instance = null;
	private OpenDoorCallback adapter = null;

	boolean connecting = false;
	
	OpenDoorCallback openListener = null;
	
	private BleOpenOperator(Context context) {
		super(context);
		this.executor = Executors.newSingleThreadExecutor();
		this.adapter = new BleOpenListenerAdapter(this);
	}

	public static BleOpenOperator getInstance(Context context) {
		if (null != context && instance == null) {
			synchronized (BleOpenOperator.class) {
				if (null != context && instance == null) {
					instance = new BleOpenOperator(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void cancel(){
		
	}
	
	@Override
	public void start(List devices, OpenDoorCallback callback,
			int retryCount) {
		openListener = callback;
		openCount++;
		LogUtil.iWithTag("OpenDoorForBluetoothHelper","OpenDoorRunnable.run,第N次运行："+ openCount);
		LogUtil.iWithTag("BORTURN","启动连接蓝牙...");
		// The list must be non-empty; get(0) throws otherwise.
		StringBuilder fidBuilder = new StringBuilder(((BaseDevice)devices.get(0)).getFid());
		if (devices.size() > 1) {
			for (int i = 1; i < devices.size(); i++) {
				String currentMac = ((BaseDevice)devices.get(i)).getMac();
				// Example: a second device with MAC AA:BB:CC:DD:EE:FF contributes its last eight
				// characters, DD:EE:FF, minus colons: DDEEFF.
				fidBuilder.append(currentMac.substring(currentMac.length() - 8).replace(":", ""));
			}
		}
		this.currentDevice = (BaseDevice)devices.get(0);
		// Writes the combined fid into the caller's device object, so starting again with the same
		// object appends to the already combined fid.
		this.currentDevice.setFid(fidBuilder.toString());
	}
}
