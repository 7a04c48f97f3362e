/*
 * Base for door-open operators: subclasses receive the Context and implement start, given devices,
 * a callback and a retry count, and cancel.
 */
package com.talvelio.api.lling.bluetooth;

import android.content.Context;

import com.talvelio.api.lling.OpenDoorCallback;

import java.util.List;

public abstract class BaseOpenOperator {
	protected Context context = null;
	public BaseOpenOperator(Context context){
		this.context = context;
	};
	public abstract void start(List devices, OpenDoorCallback callback, int retryCount);
	public abstract void cancel();
}
