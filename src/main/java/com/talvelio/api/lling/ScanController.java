/*
 * Singleton that repeats a scan on a Timer. startScanTimer, when no run is active, records the
 * start time and schedules a ScanTimerTask at once and then every 2500 ms. It returns the results
 * map held at that moment. Each tick posts the result of scanOnce to handler.
 * ScanHandler.handleScanMessage, given such a message, stores it through setResult and stops the
 * timer after 2500 ms.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.os.Handler;

import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class ScanController {
	private static ScanController instance = null;
	private Context context = null;
	LLingOpenDoorConfig config = null;
	ScanDeviceStateListener listener = null;
	private Map results = null;
	private int count = 0;
	Timer timer = null;
	boolean scanning = false;
	
	/**
	 * Static, so it is shared across instances; ScanHandler reads it to measure elapsed scan time.
	 */
	static long startTime = System.currentTimeMillis();
	
	private BLEAdmin bleAdmin = null;
	
	private ScanController(Context context, LLingOpenDoorConfig config,
			ScanDeviceStateListener listener) {
		this.context = context;
		this.config = config;
		this.listener = listener;
		this.results = new HashMap<String, String>();
	}
	
	public static ScanController getInstance(Context context,
			LLingOpenDoorConfig config, ScanDeviceStateListener listener) {
		// config and listener come only from the first call with a non-null Context; later
		// arguments are ignored.
		if (null == instance && null != context) {
			synchronized (ScanController.class) {
				if (null == instance && null != context) {
					instance = new ScanController(context, config, listener);
				}
			}
		}
		return instance;
	}
	
	/**
	 * The implicit no-argument Handler constructor binds to the creating thread's Looper, so the
	 * controller must be built on a thread that has one.
	 */
	Handler handler = new ScanHandler(this);
	
	final void setResult(Map results){
		this.results = results;
	}
	
	
	public Map startScanTimer(){
		if(!this.scanning){
			startTime = System.currentTimeMillis();
			this.timer = new Timer();
			ScanTimerTask st = new ScanTimerTask(this);
			this.timer.schedule(st, 0, 2500);
			this.scanning = true;
		}
		return results;
	}

	public Map scanOnce(LLingOpenDoorConfig config,
			ScanDeviceStateListener listener) {
		Map results = null;
		return results;
	}
}
