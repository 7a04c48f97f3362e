package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothGatt;

/**
 * Session events. The callback shown calls onConnected, onDiscovered, onReadPerform, onReadLose
 * and onDisConnected.
 */
public interface LLingNBBLEGattCallback$OnStateChangeListener {
		void onWritePerform(BluetoothGatt gatt, byte[] writeData);

		void onWriteLose(BluetoothGatt gatt, byte[] writeDate);

		void onConnected(BluetoothGatt gatt);

		void onDiscovered(BluetoothGatt gatt);

		void onReadPerform(BluetoothGatt gatt, byte[] readData);

		void onReadLose(BluetoothGatt gatt);

		void onDisConnected(boolean isNormalDisconnect);

		void onOpenDoorResult(int resultCode);
	}
