package com.talvelio.api.lling.bluetooth;

import com.talvelio.api.lling.OpenDoorCallback;

/**
 * Forwards to the operator's current openListener, so start must have run before any callback
 * arrives.
 */
class BleOpenListenerAdapter implements OpenDoorCallback {
	final BleOpenOperator operator;

	BleOpenListenerAdapter(BleOpenOperator ble) {
		this.operator = ble;
	}

	@Override
	public void onConnectting(String fid, String mac, int openType) {
		operator.openListener.onConnectting(fid, mac,
				openType);
	}

	@Override
	public void onFoundDevice(String fid, String mac, int openType) {
		operator.openListener.onFoundDevice(fid, mac, openType);
	}

	@Override
	public void onOpenFaild(int errorCode, int openType,
			String fid, String mac, String errorMessage) {
		operator.openListener.onOpenFaild(
				errorCode, openType, fid, mac, errorMessage);
	}

	@Override
	public void onOpenSuccess(String fid, String mac, int openType) {
		operator.openListener.onOpenSuccess(fid, mac, openType);
	}

	/**
	 * onRunning is not forwarded.
	 */
	@Override
	public void onRunning() {
	}
}
