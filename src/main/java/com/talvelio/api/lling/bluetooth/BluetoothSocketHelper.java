package com.talvelio.api.lling.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Sends a byte payload to a Bluetooth device over an insecure RFCOMM socket opened to the SPP_UUID
 * service record. writeBluetooth checks the adapter is on, connects through getTargetDevice and
 * createClientSocket, writes, and closes the socket on success. readBytes collects a reply from
 * the same socket. Socket, target device and writing flag are fields of one object, so each
 * connect replaces the previous socket; getInstance returns an eagerly built shared instance.
 */
public class BluetoothSocketHelper {
	
	private static final String SPP_UUID = "00001101-0000-1000-8000-00805f9b34fb";
	private static BluetoothSocketHelper instance = new BluetoothSocketHelper();

	private BluetoothAdapter bluetoothAdapter = null;
	private UUID uuid = null;

	private BluetoothDevice targetDevice = null;
	private BluetoothSocket socket = null;
	long lastTime = 0;
	private boolean writing = false;

	public BluetoothSocketHelper() {
		// getDefaultAdapter returns null on hardware without Bluetooth, which isAdapterAvailable
		// reports.
		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		this.uuid = UUID.fromString(SPP_UUID);
	}

	private BluetoothDevice getTargetDevice(String mac) {
		LogUtil.i("getTargetDevice:"+mac);
		BluetoothDevice device = null;
		// A null or empty MAC returns null at once. A malformed MAC makes getRemoteDevice throw
		// IllegalArgumentException, which is logged, and also yields null.
		if  (!TextUtils.isEmpty(mac)) {
			this.lastTime = this.now();
			try {
				device = this.bluetoothAdapter.getRemoteDevice(mac);
				ParcelUuid[] parcelUuids = device.getUuids();
                
                if(null != parcelUuids){
                	LogUtil.i("uuids.len="+parcelUuids.length);
                	for(ParcelUuid uuid : parcelUuids){
                		LogUtil.i("uuid="+uuid.toString());
                	}
                }else{
                	LogUtil.i("uuids = null");
                }
			} catch (IllegalArgumentException iae) {
				LogUtil.e(iae.getMessage());
			}

			LogUtil.i("获取设备时间：" + (this.now() - this.lastTime));
		}

		return device;
	}

	public static BluetoothSocketHelper getInstance() {
		return instance;
	}

	private void setBluetoothEnabled(boolean enabled) {
		if (this.isAdapterAvailable()) {
			if (enabled) {
				// enable() only starts switching on and returns at once, so the adapter may still
				// be off afterwards.
				this.bluetoothAdapter.enable();
			} else {
				this.bluetoothAdapter.disable();
			}
		}
	}

	private boolean createClientSocket(BluetoothDevice device) {
		Boolean created = false;
		// Any previous socket is closed first, which costs the 500 ms pause in closeSocket.
		if (null != this.socket) {
			this.closeSocket();
		}
		if (null != device) {
			try {
				ParcelUuid[] ids = device.getUuids();
				if (null == ids) ids = new ParcelUuid[0];
				LogUtil.i("ParcelUuid.uuid1="+ids.length);
				for (ParcelUuid id : ids) {
					LogUtil.i("ParcelUuid.uuid1="+id.toString());
				}
				
				//创建一个非安全连接通道
				LogUtil.i("创建非安全通道Socket方法");
				this.socket = device.createInsecureRfcommSocketToServiceRecord(this.uuid);
				
				if (null != this.socket) {
					created = true;
				}
			} catch (IllegalArgumentException iae) {
				LogUtil.i("getClientSocket 失败　:　IllegalArgumentException :"+iae.getMessage());
				iae.printStackTrace();
			} catch (Exception ex) {
				LogUtil.i("getClientSocket 失败　:　Exception :"+ex.getMessage());
				ex.printStackTrace();
			}
		}
		return created;
	}

	private boolean isBluetoothEnabled() {
		if (this.isAdapterAvailable()) {
			return this.bluetoothAdapter.isEnabled();
		}
		return false;
	}

	private long now() {
		return System.currentTimeMillis();
	}

	public boolean connectBluetooth(String oldFid, String newFid, String mac) {
		boolean connected = false;
		this.targetDevice = this.getTargetDevice(mac);
		if (null != this.targetDevice) {
			try {
				if (this.createClientSocket(this.targetDevice)) {
					this.lastTime = this.now();
					// Blocks until connected or an IOException is thrown; on failure connected
					// stays false while the socket stays assigned.
					this.socket.connect();
					
					LogUtil.i("SOCKET连接结束,耗时：" + (this.now() - this.lastTime));
					connected = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			LogUtil.i("connectBluetooth null == device");
		}
		return connected;
	}

	public boolean writeBluetooth(String oldFid, String newFid, String mac,
			byte[] data) {
		// With the adapter off, enabling is requested and false is returned at once; the caller
		// must retry once the adapter is on.
		if (!isBluetoothEnabled()) {
			this.setBluetoothEnabled(true);
			return false;
		} else if (connectBluetooth(oldFid, newFid, mac)) {
			SystemClock.sleep(10);
			if (this.writeBytes(data)) {
				LogUtil.i("写数据成功!");
				// Only a successful write closes the socket; after a failed write it stays open
				// until the next createClientSocket or closeSocket.
				this.closeSocket();

				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public boolean writeBytes(byte[] data) {
		if (null != this.socket && this.socket.isConnected()) {
			// Stays true until closeSocket clears it.
			this.writing = true;
			try {
				this.socket.getOutputStream().write(data, 0, data.length);
				return true;
			} catch (IOException ioe) {
				ioe.printStackTrace();
				return false;
			}
		}
		return false;
	}

	public boolean isWriting() {
		return this.writing;
	}

	public BluetoothDevice getDevice() {
		return this.targetDevice;
	}

	/**
	 * Closes the socket, connected or not. Each close blocks the caller a further 500 ms.
	 */
	public void closeSocket() {
		if (null != this.socket) {
			try {
				this.writing = false;
				synchronized (this.socket) {
					this.socket.close();
					this.socket = null;
					SystemClock.sleep(500);
				}
			} catch (IOException iex) {
				iex.printStackTrace();
			}
		}
	}

	public byte[] readBytes() {
		if (null == this.socket) {
			return null;
		}
		// Both buffers hold 256 bytes. The loop ends after the first read that returns data, so
		// size never exceeds one read of at most 256 bytes.
		byte[] temp = new byte[256];
		byte[] data = new byte[256];
		InputStream inputStream = null;
		try {
			inputStream = this.socket.getInputStream();
		} catch (IOException ex) {
			return null;
		}
		int times = 0;
		int len = 0;
		int size = 0;
		try {
			// At most two reads, each followed by a 500 ms pause; a read returning -1 counts as an
			// attempt. Example: -1 then 12 bytes returns those 12 bytes after about 1000 ms of
			// pauses.
			while (len <= 0 && times < 2) {
				len = inputStream.read(data);
				if (len > 0) {
					System.arraycopy(data, 0, temp, size, len);
					size += len;
				}
				times++;
				SystemClock.sleep(500);
			}
		} catch (Exception ex) {
			// 读取出错时结束读取
			LogUtil.i("读异常");
			LogUtil.i(ex.getMessage());
		} finally {
			try {
				inputStream.close();
			} catch (IOException ex) {
				LogUtil.i("读异常");
				LogUtil.i(ex.getMessage());
			}
		}
		// An empty array means nothing was read; null comes only from a missing socket or an
		// unavailable stream.
		byte[] readData = new byte[size];
		System.arraycopy(temp, 0, readData, 0, size);
		LogUtil.i("readBluetoothSocket.len="+size);
		return readData;
	}

	public boolean isAdapterAvailable() {
		return (null != this.bluetoothAdapter);
	}
}
