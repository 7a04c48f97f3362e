/*
 * Runs one BLE exchange with a key device as a chain of GATT callbacks. Once connected, it
 * discovers services and reads a frame, which it decodes with AES and checks with an XOR checksum.
 * A frame headed "AT1" with id 1 carries material that is turned into a hex key and stored. The
 * caller's key bytes are then encrypted into an "ATC" frame, which is queued and written; the next
 * read expects an "ATC" id 2 reply whose first body byte is reported to the listener as the
 * open-door result. Read and write timers each run a ReadOverTask, which disconnects and reports a
 * lost read unless a callback cancels it first. The gatt handle, the write queue and the flags are
 * shared by the GATT callbacks and the timer threads.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.talvelio.api.lling.utils.AesCipher;
import com.talvelio.api.lling.utils.BleMessage;
import com.talvelio.api.lling.utils.KeyPrefs;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.XorChecksum;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class LLingNBBLEGattCallback extends BluetoothGattCallback {

	/**
	 * Set in onServicesDiscovered to the last service listed; the read and write characteristics
	 * are picked from it by position.
	 */
	private BluetoothGattService service = null;
	private BluetoothGatt gatt = null;
	private BluetoothGattCharacteristic writeCharacteristic = null;
	private BluetoothGattCharacteristic readCharacteristic = null;
	private byte[] readValue = null;
	/**
	 * Last value confirmed written; a read that returns the same bytes is treated as an echo and
	 * read again.
	 */
	private byte[] writtenValue = null;
	private Timer readTimer = null;
	private TimerTask readTimeOutTask = null;
	private Timer writeTimer = null;
	private TimerTask writeTimeOutTask = null;
	/**
	 * When the caller sets this before connecting, onConnectionStateChange skips service
	 * discovery.
	 */
	private boolean connTimeOut = false;
	boolean connected = false;
	/**
	 * Starts true and is cleared before each disconnect this class starts itself; onDisConnected
	 * receives it so the listener can tell the two kinds apart.
	 */
	boolean normalDisconnect = true;
	OnStateChangeListener stateListener = null;
	private boolean hasRead = false;
	private Context context = null;
	private KeyPrefs carKeyStore = null;// 秘钥存储

	private KeyPrefs sendFlagStore = null;
	private KeyPrefs snStore = null;
	private KeyPrefs extraStore = null;
	private KeyPrefs keyMsgStore = null;

	/**
	 * Bound to the main looper; WriteOverTask posts its retry through it.
	 */
	Handler handler = null;

	// 取得密钥后加密发送的数据
	private byte[] key = null;

	// 只发送依次数据再收消息
	private AtomicBoolean isSend = new AtomicBoolean(false);

	/**
	 * Holds encrypted 19-byte frames: packMessage adds them, and sendBleData and
	 * onCharacteristicWrite take them off one at a time.
	 */
	private BlockingQueue writeQueue;
	private byte checkSum;
	/**
	 * Set once an outcome has been reported, so a timer that fires afterwards does not report
	 * onReadLose a second time.
	 */
	AtomicBoolean readFinished = new AtomicBoolean(false);
	// 开门成功标志
	private AtomicBoolean openDoorSuccess = new AtomicBoolean(false);

	/**
	 * Opens the key stores by name and builds a main-thread handler; context must be non-null
	 * because getMainLooper is called on it.
	 */
	public LLingNBBLEGattCallback(byte[] key, OnStateChangeListener stateListener,
			Context context) {
		this.context = context;
		this.key = key;
		this.handler = new Handler(context.getMainLooper());
		this.carKeyStore = KeyPrefs.open(context, "car_key");
		sendFlagStore = KeyPrefs.open(context, "send_flag");
		snStore = KeyPrefs.open(context, "sn");

		keyMsgStore = KeyPrefs.open(context, "key_msg");
		this.stateListener = stateListener;
		writeQueue = new LinkedBlockingQueue();
		readFinished.set(false);
		isSend.set(false);
		openDoorSuccess.set(false);

	}

	/**
	 * Decodes a frame of 3 header bytes plus 16 AES-encrypted bytes and acts on its header and id;
	 * a malformed frame or a checksum mismatch ends the connection with normalDisconnect cleared.
	 */
	private void handleReadData(byte[] readData) {
		LogUtil.i("开始处理读到的数据");

		// An empty value is read again rather than treated as an error.
		if (readData != null && readData.length == 0) {
			LogUtil.e("读到空数据");
			requestRead();
		} else if (writtenValue != null && readData != null
				&& new String(readData).equals(new String(writtenValue))) {
			LogUtil.i("重新读取数据" + byte2HexStr(readData) + " ----"
					+ byte2HexStr(writtenValue));
			requestRead();
		} else {
			// Null or shorter frames end the connection; longer frames pass, but only their first
			// 16 ciphertext bytes are decrypted.
			if (readData == null || readData.length < 19) {// 消息头3字节加16字节密文
				LogUtil.e("读到的数据不符合协议");
				normalDisconnect = false;
				gatt.disconnect();
				connected = false;
				return;
			}
			byte[] msgHeadBytes = new byte[3];
			System.arraycopy(readData, 0, msgHeadBytes, 0, 3);
			// "AT1" frames are decrypted with the stored serial followed by "000"; any other
			// header uses the key saved by an earlier AT1 exchange.
			String strKey = snStore.getStoredKey() + "000";
			if (!"AT1".equals(new String(msgHeadBytes))) {
				strKey = carKeyStore.getKey();
			}
			LogUtil.i(" key = ******");
			byte[] originMsg = Arrays.copyOfRange(readData, 3, readData.length);
			byte[] pPlainBytes = new byte[16];// 解密好的数据
			AesCipher dec = new AesCipher();
			byte[] realKey = strKey.getBytes();
			dec.setKey(realKey);
			// 将收到的数据起始下标为3的16个字节长度的数据解密，获得解密后的数据
			dec.decrypt(pPlainBytes, originMsg, 16,
					realKey);

			LogUtil.e("pPlainBytes[1]" + pPlainBytes[1]
					+ " pPlainBytes.length:" + pPlainBytes.length
					+ " pPlainBytes: ******");
			// The plaintext layout is [id, length, body..., checksum]; length must be 0..13 so
			// that the checksum at index length+2 stays inside the 16 bytes.
			if (pPlainBytes[1] < 0
					|| pPlainBytes[1] > pPlainBytes.length - 3) {// 长度小于0或者超出解密数据范围是通讯传输有错误
				LogUtil.e("读到的数据不符合协议");
				normalDisconnect = false;
				gatt.disconnect();
				connected = false;
				return;
			}

			byte[] originMsgBody = new byte[pPlainBytes[1]];// 原始消息体
			// Holds id, length and body, the span the XOR checksum covers; for example, length 2
			// covers bytes 0..3 and the checksum is byte 4.
			byte[] heqBytes = new byte[pPlainBytes[1] + 2];
			System.arraycopy(pPlainBytes, 2, originMsgBody,
					0, pPlainBytes[1]);
			System.arraycopy(pPlainBytes, 0, heqBytes, 0,
					pPlainBytes[1] + 2);

			checkSum = pPlainBytes[pPlainBytes[1] + 2];
			byte checksum = XorChecksum.calculate(heqBytes);

			if (checkSum == checksum) {// 校验码一致
				BleMessage bleMessage = new BleMessage(
						new String(msgHeadBytes),
						pPlainBytes[0],
						pPlainBytes[1],
						originMsgBody, checkSum);
				LogUtil.i("bleMessage = " + bleMessage);
				// AT1 with id 1 carries key material; ATC with id 2 carries the open-door result;
				// any other combination is reported as a lost read.
				if ("AT1".equals(bleMessage
						.getMsgHead())
						&& 1 == bleMessage
								.getMsgId()) {// 'AT1'获取密钥
					byte[] key = new byte[16];
					byte[] keyBody = bleMessage.getMsgBody();
					keyMsgStore.saveKeyMsg(keyBody);// 存储获得的密钥消息
					// Uses at most 8 bytes, each giving two uppercase hex characters, so the key
					// is up to 16 characters; for example, 0x3C becomes '3' then 'C'. With fewer
					// bytes, the rest of key stays zero.
					int num = 8 <= keyBody.length ? 8 : keyBody.length;
					for (int i = 0; i < num; i++) {
						if ((byte) (((keyBody[i] >> 4) & 0x0f)) > 0x09) {// 高4位的转换
							key[2 * i] = (byte) ((byte) (((keyBody[i] >> 4) & 0x0f)) + 'A' - 0x0a);
						} else {
							key[2 * i] = (byte) ((byte) (((keyBody[i] >> 4) & 0x0f)) + '0');
						}
						if ((byte) (keyBody[i] & 0x0f) > 0x09) {// 低4位的转换
							key[2 * i + 1] = (byte) ((byte) (keyBody[i] & 0x0f)
									+ 'A' - 0x0a);
						} else {
							key[2 * i + 1] = (byte) ((byte) (keyBody[i] & 0x0f)
									+ '0');
						}
					}
					// Saved before packMessage runs, because packMessage reads the key back from
					// carKeyStore to encrypt with it.
					carKeyStore.saveKey(new String(key));
					LogUtil.i("读到的密钥：******");
					// Only queues the frame; sendBleData writes it after handleReadData returns to
					// onCharacteristicRead.
					packMessage(this.key);

				} else if ("ATC".equals(bleMessage
						.getMsgHead())
						&& 2 == bleMessage.getMsgId()) {// 'ATC'开门

					cancelWriteTimer();// 读到开门结果就释放timer
					// A first body byte of 1 means success and 2 means failure; any other value is
					// also reported through onReadLose.
					if (1 == bleMessage.getMsgBody()[0]) {
						LogUtil.i("读到返回的开门结果：SUCCESS");
						stateListener.onReadPerform(gatt, readData);
						readFinished.set(true);
						// Marks success so the later disconnect skips onDisConnected.
						openDoorSuccess.set(true);
					} else if (2 == bleMessage
							.getMsgBody()[0]) {
						LogUtil.i("读到返回的开门结果：FAIL");
						stateListener.onReadLose(gatt);
						readFinished.set(true);
					} else {
						LogUtil.i("读到返回的开门结果："
								+ new String(bleMessage.getMsgBody()));
						stateListener.onReadLose(gatt);
						readFinished.set(true);
					}
				} else {// 读到的数据有误
					cancelWriteTimer();// 读到的数据有误也要释放timer
					LogUtil.i("读到数据有误。。。。。。。。。");
					stateListener.onReadLose(gatt);
					readFinished.set(true);
				}
			} else {// 校验码不一致
				LogUtil.i("消息传输有误，校验码不一致");
				normalDisconnect = false;
				gatt.disconnect();
				connected = false;
			}
		}
	}

	/**
	 * 组装消息类
	 * 
	 * @param keyMsg
	 *            需要加密发送的数据
	 * @return 待发送的消息队列
	 */
	private BlockingQueue packMessage(byte[] keyMsg) {
		LogUtil.i("组装消息");
		// 加密
		byte[] msgHead = "ATC".getBytes();
		byte[] finalBleMsg = new byte[19];
		byte[] msgCipherText = new byte[16];
		byte[] msgPlainText = keyMsg;
		LogUtil.i("加密前:" + byte2HexStr(msgPlainText));
		AesCipher enc = new AesCipher();
		byte[] realKey = carKeyStore.getKey().getBytes();

		enc.setKey(realKey);
		enc.encrypt(msgPlainText, msgCipherText, msgPlainText.length,
				realKey);
		for (int i = 0; i < msgCipherText.length; i++) {
			LogUtil.i("加密数据——Write: msgCipherText : "
					+ Integer.toHexString(msgCipherText[i] & 0xFF));
		}
		System.arraycopy(msgHead, 0, finalBleMsg, 0, 3);// 头三个字节
		System.arraycopy(msgCipherText, 0, finalBleMsg, 3, 16);// 将加密数据装进传给车钥匙的数据
		for (int i = 0; i < finalBleMsg.length; i++) {
			LogUtil.i("准备发送的数据——Write: bs : "
					+ Integer.toHexString(finalBleMsg[i] & 0xFF));
		}
		LogUtil.i("加密后:" + byte2HexStr(msgCipherText));
		writeQueue.offer(finalBleMsg);
		return writeQueue;
	}

	/**
	 * Returns the service's first characteristic, or null when there is no service or it has no
	 * characteristics.
	 */
	private BluetoothGattCharacteristic getReadCharacteristic() {
		if (service == null) {
			return null;
		}
		List<BluetoothGattCharacteristic> gattCharacteristics = service
				.getCharacteristics();
		if (gattCharacteristics != null) {
			if (gattCharacteristics.size() == 0) {
				return null;
			}
		} else {
			return null;
		}
		return gattCharacteristics.get(0);
	}

	/**
	 * Uses the second characteristic when the service has more than one, otherwise the first, and
	 * sets it to the acknowledged default write type.
	 */
	private BluetoothGattCharacteristic getWriteCharacteristic() {
		if (service == null) {
			return null;
		}
		List<BluetoothGattCharacteristic> gattCharacteristics = service
				.getCharacteristics();
		if (gattCharacteristics != null) {
			if (gattCharacteristics.size() == 0) {
				return null;
			}
		} else {
			return null;
		}

		BluetoothGattCharacteristic characteristic;
		if (gattCharacteristics.size() > 1) {
			characteristic = gattCharacteristics.get(1);
		} else {
			characteristic = gattCharacteristics.get(0);
		}
		characteristic
				.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
		LogUtil.i("使用的写的UUID为" + characteristic.getUuid());
		return characteristic;
	}

	/**
	 * Returns false without writing when no write characteristic was picked; otherwise it enables
	 * notification on that characteristic and returns whether the stack accepted the write
	 * request.
	 */
	private boolean writeData(BluetoothGatt gatt, byte[] val) {

		if (writeCharacteristic == null) {
			return false;
		}

		gatt.setCharacteristicNotification(writeCharacteristic, true);
		writeCharacteristic.setValue(val);
		return gatt.writeCharacteristic(writeCharacteristic);
	}

	// 开始读取蓝牙钥匙返回的消息
	final void requestRead() {
		LogUtil.i("开始读");
		// Blocks the calling thread for 100 ms, then reads the first characteristic; the value
		// arrives in onCharacteristicRead.
		SystemClock.sleep(100);
		readCharacteristic = getReadCharacteristic();
		gatt.setCharacteristicNotification(readCharacteristic, true);
		gatt.readCharacteristic(readCharacteristic);
		// Arms a 4 s timeout that disconnects if no read callback cancels it.
		startReadTimer(gatt, 4000L);
	}

	/**
	 * Replaces any pending read timeout, so only one read timer runs at a time.
	 */
	void startReadTimer(BluetoothGatt gatt, long timeout) {
		cancelReadTimer();
		readTimer = new Timer("TIMER_BLE_READ_TIMEOUT");
		readTimeOutTask = new ReadOverTask(this, gatt);
		readTimer.schedule(readTimeOutTask, timeout);
	}

	/**
	 * Does nothing when no read timer is pending.
	 */
	private void cancelReadTimer() {
		if (readTimer != null) {
			readTimer.purge();
			readTimer.cancel();
			readTimer = null;
			readTimeOutTask.cancel();
			readTimeOutTask = null;
		}
	}

	/**
	 * The write timeout uses the same ReadOverTask as the read timeout, so when it expires it
	 * disconnects too.
	 */
	private void startWriteTimer(BluetoothGatt gatt, long timeout) {
		cancelWriteTimer();
		writeTimer = new Timer("TIMER_BLE_WRITE_TIMEOUT");
		writeTimeOutTask = new ReadOverTask(this, gatt);
		writeTimer.schedule(writeTimeOutTask, timeout);
	}

	private void cancelWriteTimer() {
		if (writeTimer != null) {
			writeTimer.purge();
			writeTimer.cancel();
			writeTimer = null;
			writeTimeOutTask.cancel();
			writeTimeOutTask = null;
		}
	}

	/**
	 * Produces "(0x) " followed by dash-separated uppercase pairs; for example, {0x0A, (byte)
	 * 0xFF} gives "(0x) 0A-FF", and an empty array gives "(0x) ".
	 */
	public String byte2HexStr(byte[] b) {
		char[] Digit = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < b.length; i++) {
			char H = Digit[(b[i] & 0xF0) >> 4];
			char L = Digit[b[i] & 0xF];
			sb.append(H);
			sb.append(L);
			if (i != b.length - 1) {
				sb.append('-');
			}
		}
		return "(0x) " + sb.toString().trim();
	}

	/**
	 * Does nothing until onServicesDiscovered or a read or write callback has stored gatt.
	 */
	public void closeBLE() {
		if (gatt != null) {
			LogUtil.i("点击主动断开");
			normalDisconnect = false;
			gatt.disconnect();
			connected = false;
		}
	}

	public boolean isConnTimeOut() {
		return connTimeOut;
	}

	public void setConnTimeOut(boolean connTimeOut) {
		this.connTimeOut = connTimeOut;
	}

	public boolean isConnected() {
		return connected;
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		// Notifications are only logged; replies are taken by explicit reads instead.
		super.onCharacteristicChanged(gatt, characteristic);
		LogUtil.i("onCharacteristicChanged");
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		super.onCharacteristicRead(gatt, characteristic, status);
		this.gatt = gatt;
		readValue = characteristic.getValue();
		LogUtil.i("接收到BLE返回的消息" + (readValue != null ? byte2HexStr(readValue) : null)
				+ ",...status = " + status);
		// The read timer is cancelled before decoding so that handleReadData can arm a fresh one
		// through requestRead.
		cancelReadTimer();// 读到数据后就释放timer
		handleReadData(readValue);
		hasRead = true;
		LogUtil.i("是否发送指令状态：isSend = " + isSend);
		// Only reads that come before a write has been accepted trigger sendBleData; once isSend
		// is set, later reads only decode.
		if (!isSend.get()) {
			sendBleData();
		}
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		super.onCharacteristicWrite(gatt, characteristic, status);
		LogUtil.i("onCharacteristicWrite.status=" + status);
		this.gatt = gatt;
		// Remembered so the next read can recognise an echo of this frame.
		writtenValue = characteristic.getValue();
		cancelReadTimer();// 写的时候释放读的timer
		// Gives the ATC reply 3 s; handleReadData cancels this timer when an ATC id 2 reply or an
		// unexpected message arrives.
		startWriteTimer(gatt, 3000L);

		// Writes queued frames one per callback, and requests the reply once the queue is empty.
		if (writeQueue.isEmpty()) {
			requestRead();
		} else {
			byte[] msg = (byte[]) writeQueue.poll();
			writeData(gatt, msg);
		}
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		super.onConnectionStateChange(gatt, status, newState);
		LogUtil.i("onConnectionStateChange.status=" + newState + "time = "
				+ System.currentTimeMillis());
		if (newState == BluetoothGatt.STATE_CONNECTED) {
			LogUtil.i("Connected to GATT server.");
			connected = true;
			stateListener.onConnected(gatt);
			// Waits 200 ms before discovery unless connTimeOut was set, in which case discovery is
			// skipped.
			if (!connTimeOut) {
				LogUtil.i("isConnTimeOut = " + connTimeOut);
				SystemClock.sleep(200);
				gatt.discoverServices();
			}
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			LogUtil.i("Disconnected from GATT server.");
			// After a successful open the disconnect is not reported; otherwise onDisConnected
			// receives normalDisconnect and readFinished is set. gatt is closed in both cases.
			boolean isSucess = openDoorSuccess.get();
			connected = false;
			if (!isSucess) {
				stateListener.onDisConnected(normalDisconnect);
				readFinished.set(true);
			}
			gatt.close();
		}

	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		super.onServicesDiscovered(gatt, status);
		try {
			LogUtil.i("onServicesDiscovered....." + System.currentTimeMillis());
			stateListener.onDiscovered(gatt);
			this.gatt = gatt;
			List<BluetoothGattService> ds = gatt.getServices();
			// Takes the last service listed; an empty or missing list throws, and the catch starts
			// discovery again.
			service = ds.get(ds.size() - 1);
			requestRead();
		} catch (Exception e) {
			LogUtil.e("重新搜索服务");

			gatt.discoverServices();
		}
	}

	/**
	 * Picks the write characteristic, waits 50 ms, then writes the head of writeQueue; a 4 s read
	 * timer is armed whether or not the write was accepted.
	 */
	public void sendBleData() {
		writeCharacteristic = getWriteCharacteristic();
		SystemClock.sleep(50);
		if (writeData(gatt, (byte[]) writeQueue.poll())) {
			isSend.set(true);
			LogUtil.i("writeByteData success");
		} else {
			LogUtil.i("writeByteData faild");
		}
		startReadTimer(gatt, 4000L);
	}

	/**
	 * On timeout, onReadLose is called from a Timer thread; the other methods are called from GATT
	 * callback threads.
	 */
	public interface OnStateChangeListener {
		void onWritePerform(BluetoothGatt gatt, byte[] writeData);

		void onWriteLose(BluetoothGatt gatt, byte[] writeDate);

		void onConnected(BluetoothGatt gatt);

		void onDiscovered(BluetoothGatt gatt);

		void onReadPerform(BluetoothGatt gatt, byte[] readData);

		void onReadLose(BluetoothGatt gatt);

		void onDisConnected(boolean isNormalDisconnect);

		void onOpenDoorResult(int resultCode);
	}

	/**
	 * Timeout action for both the read and the write timer: it disconnects and closes gatt, clears
	 * connected, and calls onReadLose only if no outcome was reported yet.
	 */
	static class ReadOverTask extends TimerTask {
		final LLingNBBLEGattCallback callback;
		BluetoothGatt gatt = null;

		ReadOverTask(LLingNBBLEGattCallback callback, BluetoothGatt gatt) {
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

	/**
	 * Posts ReadAgain to the main-thread handler; ReadAgain arms a 5 s read timer and then calls
	 * requestRead, which replaces that timer with its own 4 s one.
	 */
	static class WriteOverTask extends TimerTask {
		final LLingNBBLEGattCallback callback;
		BluetoothGatt gatt = null;

		private WriteOverTask(LLingNBBLEGattCallback callback, BluetoothGatt gatt) {
			this.callback = callback;
			this.gatt = gatt;
		}

		@Override
		public void run() {
			callback.handler.post(new ReadAgain(this));

		}

		static class ReadAgain implements Runnable {
			final WriteOverTask task;

			ReadAgain(WriteOverTask task) {
				this.task = task;
			}

			@Override
			public void run() {
				this.task.callback.startReadTimer(this.task.gatt, 5000L);
				this.task.callback.requestRead();
			}
		}
	}
}
