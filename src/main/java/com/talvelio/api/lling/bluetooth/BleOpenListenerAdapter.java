package com.talvelio.api.lling.bluetooth;

import com.talvelio.api.lling.OpenDoorCallback;

/**
 * Relays door-open events to BleOpenOperator.openListener, reading the field on every call, so
 * events follow the callback installed by the latest start. onRunning is not forwarded.
 */
class BleOpenListenerAdapter implements OpenDoorCallback {
	final BleOpenOperator operator;

	BleOpenListenerAdapter(BleOpenOperator ble) {
		this.operator = ble;
	}

	@Override
	public void onConnectting(String deviceKey, String snCode, int openType) {
		operator.openListener.onConnectting(deviceKey, snCode,
				openType);
	}

	@Override
	public void onFoundDevice(String deviceKey, String snCode, int openType) {
		operator.openListener.onFoundDevice(deviceKey, snCode, openType);
	}

	@Override
	public void onOpenFaild(int errorCode, int openType,
			String deviceKey, String snCode, String errorMessage) {
		operator.openListener.onOpenFaild(
				errorCode, openType, deviceKey, snCode, errorMessage);
	}

	@Override
	public void onOpenSuccess(String deviceKey, String snCode, int openType) {
		operator.openListener.onOpenSuccess(deviceKey, snCode, openType);
	}

	@Override
	public void onRunning() {
	}
}
