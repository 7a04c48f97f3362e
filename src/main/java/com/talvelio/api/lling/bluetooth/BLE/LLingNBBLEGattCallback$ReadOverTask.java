package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothGatt;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. It marks the disconnect as abnormal, disconnects and closes gatt, and
 * reports onReadLose only if no result was reported yet.
 */
class LLingNBBLEGattCallback$ReadOverTask extends TimerTask {
		final LLingNBBLEGattCallback callback;
		BluetoothGatt gatt = null;

		LLingNBBLEGattCallback$ReadOverTask(LLingNBBLEGattCallback callback, BluetoothGatt gatt) {
			this.callback = callback;
			this.gatt = gatt;
		}

		@Override
		public void run() {
			if (gatt != null) {
				LogUtil.i("read 主动断开");
				callback.normalDisconnect = false;
				gatt.disconnect();
				gatt.close();
				callback.connected = false;
				if (!callback.readFinished.get()) {
					callback.stateListener.onReadLose(gatt);
					callback.readFinished.set(true);
				}

			}
		}

	}
