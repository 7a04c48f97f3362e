package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothGatt;

import java.util.TimerTask;

/**
 * Posts to the callback's main-looper handler, so the retry read runs on the main thread rather
 * than the Timer thread.
 */
class LLingNBBLEGattCallback$WriteOverTask extends TimerTask {
		final LLingNBBLEGattCallback callback;
		BluetoothGatt gatt = null;

		private LLingNBBLEGattCallback$WriteOverTask(LLingNBBLEGattCallback callback, BluetoothGatt gatt) {
			this.callback = callback;
			this.gatt = gatt;
		}

		@Override
		public void run() {
			callback.handler.post(new LLingNBBLEGattCallback$WriteOverTask$1(this));

		}
	}
