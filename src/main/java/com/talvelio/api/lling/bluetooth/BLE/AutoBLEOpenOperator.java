/*
 * Opens a door over BLE. start makes sure Bluetooth is on (turning it on and starting over if
 * not), scans for the nearest of the given devices, then writes a version-specific open command to
 * the device found, after a delay on the main-looper handler. The single shared instance keeps the
 * current attempt's callback, remaining retry budget and last response in fields, which start and
 * the five-argument doOpenDoor reset. A per-device state listener retries after a null response, a
 * failed connect or read, or a disconnect, until the budget runs out. Success and failure reports
 * both end in cancel, which releases the BLE admin.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.talvelio.api.lling.OpenDoorCallback;
import com.talvelio.api.lling.bluetooth.BaseOpenOperator;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.statistics.LogUploader;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V4Device;

import java.util.List;

public class AutoBLEOpenOperator extends BaseOpenOperator {
	BLEAdmin bleAdmin = null;
	private OpenDoorCallback openCallback = null;
	NearPriorScanCallBack.OnNearPriorOnFoundListener nearFoundListener = null;
	/**
	 * Retry budget: each doOpenDoor call takes one and refuses once the value is 1 or less, so a
	 * budget of 5 allows 4 writes (5→4→3→2→1).
	 */
	int retryCount = 5;
	Handler handler = null;
	/**
	 * Last data passed to onResult; null means no answer yet, which is what lets connect/read
	 * failures trigger a retry.
	 */
	byte[] responseBytes = null;
	BluetoothDevice remoteDevice;
	OnBLEStateListener stateListener;
	/**
	 * The device the cached stateListener was built for, compared by reference.
	 */
	private BaseDevice listenerDevice;
    private long lastOpenTime;

    private AutoBLEOpenOperator(Context pContext) {
		super(pContext);
		bleAdmin = new BLEAdmin(pContext);
		// Scans, delayed writes and release all run on the main thread through this handler.
		handler = new Handler(pContext.getMainLooper());
		nearFoundListener = new NearPriorScanCallBack.OnNearPriorOnFoundListener() {

			@Override
			public void onFound(BaseDevice deviceDesc, BluetoothDevice device) {
				// The scan is stopped before any connection; a null result from the scan is
				// reported as failure code 5 with no device.
				bleAdmin.stopLEScan();
				if (null == deviceDesc || null == device) {
					LogUtil.i("null == deviceDesc auto");
					notifyOpenFailed(5, null, "没有搜索到设备!");
					return;
				}
				remoteDevice = bleAdmin.getRemoteDevice(device.getAddress());
				notifyFoundDevice(deviceDesc);
				stateListener = createStateListener(deviceDesc);
				// First write waits 1000 ms; later retries use 100 ms.
				doOpenDoor(deviceDesc, remoteDevice, 1000);
			}
		};

	}

	/**
	 * Without a callback nothing is reported, but cancel still runs. The upload log is only sent
	 * when a device was known, because identity stays null otherwise.
	 */
	final void notifyOpenFailed(int failCode, BaseDevice deviceDesc, String msg) {
		String identity = null;
		String key = null;
		if (null != openCallback) {
			if (null != deviceDesc) {
				key = deviceDesc.getKey();
				// Identity is the serial code with the channel appended, the same form used in the
				// found and success reports.
				identity = deviceDesc.getSnCode() + deviceDesc.getChannel();
			}
			openCallback.onOpenFaild(failCode, 1,
					key, identity, msg);
            if(!TextUtils.isEmpty(identity)) {
                String log = DoorProtocolUtils.buildOpenDoorJson(identity, 0, 1).toString();
                LogUploader.getInstance(context).sendMessage(log);
            }
		}

		cancel();
	}

	/**
	 * Unlike the failure path, the uploaded log uses the serial code alone, and passes 1 rather
	 * than 0 as the second argument.
	 */
	private void notifyOpenSuccess(BaseDevice deviceDesc) {
		if (null != openCallback) {
			openCallback.onOpenSuccess(deviceDesc.getKey(), deviceDesc
					.getSnCode() + deviceDesc.getChannel(),
					1);
            String logMsg = DoorProtocolUtils.buildOpenDoorJson(deviceDesc.getSnCode(), 1, 1).toString();
            LogUploader.getInstance(context).sendMessage(logMsg);
		}

		cancel();
	}

	private boolean openBluetooth(BLEAdmin.OnBTOpenStateListener listener) {
		return bleAdmin.openBT(listener);
	}

	final void notifyFoundDevice(BaseDevice deviceDesc) {
		if (null != openCallback) {
			openCallback.onFoundDevice(deviceDesc.getKey(), deviceDesc
					.getSnCode()
					+ deviceDesc.getChannel(), 1);
		}
	}

	/**
	 * Cached per device: calls for the same deviceDesc (the retries) return the same listener.
	 */
	final OnBLEStateListener createStateListener(final BaseDevice deviceDesc) {
		// Double-checked locking on the class object, the same lock getSingle uses.
		if (stateListener == null || listenerDevice != deviceDesc) {
			synchronized (AutoBLEOpenOperator.class) {
				if (stateListener == null || listenerDevice != deviceDesc) {
					listenerDevice = deviceDesc;
					stateListener = new OnBLEStateListener() {

						@Override
						public void onResult(BluetoothDevice device,
								byte[] data) {
							LogUtil
									.i("***********onResult:"
											+ (data == null ? "null" : data.length));
							for (byte t : data == null ? new byte[0] : data) {
								LogUtil.i("************"
										+ Integer.toHexString(t & 0xFF));
							}
							responseBytes = data;
							// A null answer is retried while budget remains; if doOpenDoor
							// refuses, the null response falls through to isOpenSuccess.
							if (null == responseBytes && retryCount > 1) {
								if (doOpenDoor(deviceDesc, device, 100)) {
									return;
								}
							}
							if (DoorProtocolUtils.isOpenSuccess(deviceDesc.getSnCode(), responseBytes)) {
								notifyOpenSuccess(deviceDesc);
							} else {

								// Any response that isOpenSuccess rejects is reported as code 4.
								notifyOpenFailed(4,
										deviceDesc, "鉴权失败");
							}

						}

						@Override
						public void onStateChange(BluetoothDevice device,
								int stateCode) {
							LogUtil.e("***************onStateChange:" + stateCode+" listener:"+stateListener);
							switch (stateCode) {
							case BLEAdmin.STATE_CONN_FAILD:
                            case BLEAdmin.STATE_READ_FAILD:
									LogUtil.i("******************Auto statu="
											+ stateCode);
									// Once a response has arrived, onResult has already settled
									// the attempt, so a later connect or read failure is ignored.
									if (null == responseBytes) {
										if(!doOpenDoor(deviceDesc, device, 100)){
											notifyOpenFailed(
													4,
													deviceDesc, "数据通信失败！");
										}
									}
								
								break;
							case BLEAdmin.STATE_DISCONNECT:
                                LogUtil.e("连接中断 剩余次数:" + retryCount);
                                // Same threshold as doOpenDoor's guard, so the retry below is
                                // never refused.
                                if (retryCount <= 1) {
                                    notifyOpenFailed(4, deviceDesc, "异常连接中断！");
                                    LogUtil.e("异常连接中断");
                                } else {
                                    doOpenDoor(deviceDesc, device, 100);
                                }
                                break;
							}
						}

                        // The overload with an online flag is left without any action for this
                        // operator.
                        @Override
                        public void onStateChange(BluetoothDevice device, int stateCode, boolean isOnline) {

                        }


                    };
				}
			}
		}
		return stateListener;
	}

    private static AutoBLEOpenOperator instance;

    /**
     * Lazy singleton: before first creation a null context returns null, and contexts passed after
     * that are ignored.
     */
    public static AutoBLEOpenOperator getSingle(Context context) {
        if (null != context && null == instance) {
            synchronized (AutoBLEOpenOperator.class) {
                if (null != context && null == instance) {
                    instance = new AutoBLEOpenOperator(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void cancel() {
        LogUtil.i("蓝牙被cancel");
        // Release is posted to the main handler, so it runs on the thread that also runs the scan
        // and write tasks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                bleAdmin.release();
            }
        });
    }

    /**
     * Retry path: it keeps the callback and last response and only spends budget. The log shows
     * retryCount - 1, the writes still allowed after this one. The casts rely on version 4 being a
     * V4Device and version 7 an NbDevice.
     */
    public boolean doOpenDoor(final BaseDevice deviceDesc,
            final BluetoothDevice device, int waitTime) {
        lastOpenTime = System.currentTimeMillis();
        if (retryCount <= 1) {
            return false;
        }
        retryCount--;
        LogUtil.i("重连剩余" + (retryCount - 1) + "次");
        LogUtil.i("已延时");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deviceDesc.getVersion() == 4) {
                    V4Device v4Device = (V4Device) deviceDesc;
                    // On retries a version-4 device gets the secure command built from its lling
                    // id and channel, not the encoded key sent on the first try.
                    bleAdmin.writeData(
                            device,
                            DoorProtocolUtils.buildSecureCommand(v4Device.getLlingId(), String.valueOf(v4Device.getChannel())),
                            createStateListener(deviceDesc));
                } else if (deviceDesc.getVersion() == 7) {
                    NbDevice nbDevice = (NbDevice) deviceDesc;
                    bleAdmin.writeNBData(device, DoorProtocolUtils.buildAtcFrame(nbDevice.getLlingId()), nbDevice, createStateListener(deviceDesc));
                } else {
                    bleAdmin.writeData(
                            device,
                            DoorProtocolUtils.encodeKey13(deviceDesc.getSnCode()),
                            createStateListener(deviceDesc));
                }

            }
        }, waitTime);
        return true;
    }

    /**
     * Starts a fresh attempt. With retryCount 3 it drops to 2 and schedules one write, one retry
     * can follow (2→1), and any further call is refused.
     */
    public boolean doOpenDoor(final BaseDevice deviceDesc,
			final BluetoothDevice device, final OpenDoorCallback callback,int waitTime , int retryCount) {
		this.openCallback = callback;
		this.retryCount = retryCount;
		responseBytes = null;
        lastOpenTime = System.currentTimeMillis();
        if (retryCount <= 1) {
            return false;
        }
        this.retryCount--;
        LogUtil.i("重连剩余" + (this.retryCount - 1) + "次");
        LogUtil.i("已延时");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deviceDesc.getVersion() == 4) {
                    V4Device v4Device = (V4Device) deviceDesc;
                    // The first write to a version-4 device is the key encoded from its serial
                    // code and channel.
                    bleAdmin.writeData(
                            device,
                            DoorProtocolUtils.buildEncodedKey(deviceDesc.getSnCode(), String.valueOf(v4Device.getChannel())),
                            createStateListener(deviceDesc));
                } else if (deviceDesc.getVersion() == 7) {
                    NbDevice nbDevice = (NbDevice) deviceDesc;
                    bleAdmin.writeNBData(device, DoorProtocolUtils.buildAtcFrame(nbDevice.getLlingId()), nbDevice, createStateListener(deviceDesc));
                } else {
                    bleAdmin.writeData(
                            device,
                            DoorProtocolUtils.encodeKey13(deviceDesc.getSnCode()),
                            createStateListener(deviceDesc));
                }

            }
        }, waitTime);
		return true;
	}

	/**
	 * Error code 3 means Bluetooth could not be turned on, and 6 means the scan could not start.
	 * The found listener then takes over via onFound.
	 */
	@Override
	public void start(final List devices, final OpenDoorCallback callback,
			final int retryCount) {
		this.openCallback = callback;
		this.retryCount = retryCount;
		responseBytes = null;
		handler.post(new Runnable() {

			@Override
			public void run() {
				String msg;
				int errorCode = 3;
				if (bleAdmin.isEnable()) {
					if (bleAdmin.startLeScan(new NearPriorScanCallBack(devices, nearFoundListener, 3))) {
						return;
					}
					errorCode = 6;
					msg = "蓝牙启动扫描失败";
				} else {
					// once bluetooth is on, restart the whole procedure
					if (openBluetooth(new BLEAdmin.OnBTOpenStateListener() {

						@Override
						public void onBTOpen() {
							// After Bluetooth turns on, start is called again with the same
							// arguments after 100 ms, resetting the callback and budget.
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									start(devices, callback, retryCount);
								}
							}, 100);

						}
					})) {
						return;
					}
					msg = "蓝牙打开失败!";
				}
				// Only reached when enabling Bluetooth or starting the scan returned false; no
				// device is known yet, so no log is uploaded.
				notifyOpenFailed(errorCode, null, msg);
			}
		});
	}

}
