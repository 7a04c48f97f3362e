/*
 * AsyncTask wrapper around DoorOpenManager.scanDevices. scanInBackground takes one map whose first
 * key is the LLingOpenDoorConfig and whose value for that key is an EmptyScanListener, then scans
 * with a 3000 ms timeout. doInBackground throws AbstractMethodError whenever it is called.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

public class ScanTask extends AsyncTask{
	private Context context = null;
	private long startTime;
	
	public ScanTask(Context context){
		this.context = context;
	};
	
	protected Object runInBackground(Object[] params) {
		// The cast needs an actual Map[] array; any other array type throws ClassCastException.
		return scanInBackground((Map[]) params);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map scanInBackground(Map... map) {
		startTime = System.currentTimeMillis();
        
        Map configs = map[0];
        // Only the first key in iteration order is used; an empty map throws
        // NoSuchElementException.
        LLingOpenDoorConfig config = (LLingOpenDoorConfig)configs.keySet().iterator().next();
        EmptyScanListener listener = (EmptyScanListener) configs.get(config);
        DoorOpenManager doorManager = DoorOpenManager.getInstance(context);
        Map result = null;
        result = doorManager.scanDevices(config, listener, 3000);
        
		return result;
	}
	
	protected void beforeScan() {
		super.onPreExecute();
	}
	
	protected void afterScan(Object errorResult) {
		onPostScan((Map)errorResult);
	}
	
	protected void onPostScan(Map result) {
		super.onPostExecute(result);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		throw new AbstractMethodError();
	}
}
