package com.talvelio.api.lling.bluetooth;

import android.content.Context;

import com.talvelio.api.lling.DoorOpener;
import com.talvelio.api.lling.OpenDoorCallback;
import com.talvelio.api.lling.bluetooth.BLE.AutoBLEOpenOperator;
import com.talvelio.api.lling.bluetooth.BLE.SimpleBLEOpenOperator;
import com.talvelio.api.lling.utils.LogUtil;

import java.util.List;

/** 蓝牙开门帮助类 */
public class OpenDoorForBluetoothHelper implements DoorOpener{
	private static OpenDoorForBluetoothHelper instance = null;
	private Context context = null;
	private BaseOpenOperator currentOperator = null;

	private OpenDoorForBluetoothHelper(Context context) {
		this.context = context;
	}

	public static OpenDoorForBluetoothHelper getSingle(Context context) {
		if (((OpenDoorForBluetoothHelper.instance == null) && null != context)) {
			synchronized (OpenDoorForBluetoothHelper.class) {
				if (((OpenDoorForBluetoothHelper.instance == null) && null != context)) {
					instance = new OpenDoorForBluetoothHelper(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void cancel() {
		// Needs an earlier openDoor with type 1, 8 or 9; until then currentOperator is null.
		this.currentOperator.cancel();
	}

	@Override
	public void openDoor(List devices, int openType, OpenDoorCallback listener) {
		LogUtil.i("openDoor:"+openType);
		//开门类型选择
		switch (openType) {
		/** 蓝牙自动开门 */
		case 1:
			this.currentOperator = AutoBLEOpenOperator.getSingle(context);
			break;
		/** 蓝牙开门 */
		case 8:
		case 9:
			this.currentOperator = SimpleBLEOpenOperator
					.getSingle(context);
			break;
		}
		// Any other type leaves currentOperator as an earlier call set it, so that operator starts
		// again; before any recognized type nothing starts.
		if(null != this.currentOperator){
			this.currentOperator.start(devices, listener,3);
		}
	}
}
