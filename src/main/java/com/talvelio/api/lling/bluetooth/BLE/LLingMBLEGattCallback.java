/*
 * Runs one write-and-confirm exchange with a BLE device through Android GATT callbacks. After
 * connecting and discovering services, it reads the first characteristic of the last service. An
 * AT1 reply is decrypted with the stored SN key, its body is saved as the car key in hex, and
 * initData is then packed, encrypted with that key into a 19-byte ATC frame, queued and written
 * once. The device's ATC reply is reported to the listener as success or failure. Read and write
 * Timers, finished and keepConnected are shared with two timeout tasks that end the exchange or
 * retry the read.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class LLingMBLEGattCallback extends BluetoothGattCallback {

    private BluetoothGattService service = null;
    private BluetoothGatt gatt = null;
    private BluetoothGattCharacteristic writeCharacteristic = null;
    private BluetoothGattCharacteristic readCharacteristic = null;
    private byte[] lastValue = null;//读取到的最近一次的数据
    /**
     * Bytes of the last confirmed write; a read that returns exactly these bytes counts as an echo
     * and is read again.
     */
    private byte[] lastWritten = null;
    private Timer readTimer = null;
    private TimerTask readTimeoutTask = null;
    private Timer writeTimer = null;
    private TimerTask writeTimeoutTask = null;
    /**
     * Set from outside through setConnTimeOut; while true, a new connection is still reported but
     * services are not discovered.
     */
    private boolean connTimeOut = false;
    boolean connected = false;
    /**
     * Cleared whenever this class or ReadOverTask starts the disconnect, and passed to
     * onDisConnected.
     */
    boolean keepConnected = true;
    OnStateChangeListener listener = null;
    private boolean hasRead = false;
    private Context context = null;
    private KeyPrefs carKeyPrefs = null; // 车钥匙
    private KeyPrefs sendFlagPrefs = null; // 是否发送数据标记
    private KeyPrefs snPrefs = null; //设备sn
    private KeyPrefs keyMsgPrefs = null; // 设备开门密钥信息
    Handler handler = null;
    private byte[] initData = null;
    /**
     * Holds byte[] frames ready to write; packMessage adds them, and sendBleData and
     * onCharacteristicWrite take them off.
     */
    private BlockingQueue writeQueue;
    private boolean firstRead = true;
    /**
     * Only ever set to true, right after the first send, so at most one send starts from
     * onCharacteristicRead; on disconnect it also picks onDisConnected over onReadLose.
     */
    private AtomicBoolean isSending = new AtomicBoolean(false);    // 是否已发送数据data
    /**
     * Set once a result or failure has been reported, so ReadOverTask does not report onReadLose a
     * second time.
     */
    AtomicBoolean finished = new AtomicBoolean(false);
    private byte receivedChecksum;// 接收到的校验码

    public LLingMBLEGattCallback(byte[] initData, OnStateChangeListener listener, Context context) {
        this.context = context;
        this.initData = initData;
        this.handler = new Handler(context.getMainLooper());
        this.carKeyPrefs = KeyPrefs.open(context, "car_key");
        this.sendFlagPrefs = KeyPrefs.open(context, "send_flag");
        this.snPrefs = KeyPrefs.open(context, "sn");
        this.keyMsgPrefs = KeyPrefs.open(context, "key_msg");
        this.listener = listener;
        this.writeQueue = new LinkedBlockingQueue<>();
        this.finished.set(false);
        LogUtil.e("LLingMBLEGattCallback" + this.listener + " --" + listener);
    }

    /**
     * 查找用于写的特征：有多个特征时取第二个，否则取第一个
     */
    private BluetoothGattCharacteristic findWriteCharacteristic() {
        if (service == null) {
            return null;
        }

        List<BluetoothGattCharacteristic> listCharacter = service.getCharacteristics();
        if (listCharacter == null || listCharacter.size() == 0) {
            return null;
        }

        int position = 0;
        if (listCharacter.size() > 1) {
            position = 1;
        }

        // With characteristics [A, B, C] this picks B; with only [A] it picks A, which is also the
        // one requestRead reads.
        BluetoothGattCharacteristic writeCharacter = listCharacter.get(position);
        writeCharacter.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        LogUtil.i("使用的写的UUID为" + writeCharacter.getUuid());
        return writeCharacter;
    }

    /**
     * Cuts bytes into chunks of len, and only the last chunk may be shorter: 45 bytes with len 20
     * give 20, 20 and 5. Null input or len zero or less returns null; an empty array gives an
     * empty list.
     */
    private List splitBytes(byte[] bytes, int len) {
        if (bytes == null || len <= 0) {
            return null;
        }
        List tips = new ArrayList();
        int curLen = 0;
        int bLen = bytes.length;
        while (curLen < bLen) {
            byte[] responseValue;
            if (curLen + len <= bLen) {
                responseValue = new byte[len];
            } else {
                responseValue = new byte[bLen - curLen];
            }
            for (int j = 0; j < responseValue.length; j++) {
                responseValue[j] = bytes[curLen++];
            }
            tips.add(responseValue);
        }
        return tips;
    }

    //组装并加密消息
    private BlockingQueue packMessage(byte[] writeData) {
        LogUtil.i("组装消息");
        byte size = 12;
        byte msgData[] = new byte[2];
        msgData[0] = 1;
        msgData[1] = size;

        // The plain frame is 13 bytes: byte 0 is 1, byte 1 is 12, bytes 2 to 6 are zero and
        // writeData starts at byte 7. writeData longer than 6 bytes makes arraycopy throw, and
        // shorter data leaves trailing zeros.
        byte[] data = new byte[size + 1];
        byte msgTemp[] = new byte[5];
        Arrays.fill(msgTemp, (byte) 0);
        System.arraycopy(msgData, 0, data, 0, 2);
        System.arraycopy(msgTemp, 0, data, 2, 5);
        LogUtil.i("data:" + Arrays.toString(data));
        LogUtil.i("writeData:" + Arrays.toString(writeData));
        System.arraycopy(writeData, 0, data, 7, writeData.length);

        byte[] encodeData = encryptData(data);
        // The frame is only queued here; onCharacteristicRead sends it after the current reply has
        // been handled.
        writeQueue.offer(encodeData);
        LogUtil.i("组装数据 #1:" + Arrays.toString(encodeData));
        return writeQueue;
    }

    /**
     * Replaces any pending read timeout with a new Timer that runs ReadOverTask after time ms,
     * unless cancelReadTimer runs first.
     */
    private void startReadTimer(BluetoothGatt gatt, long time) {
        cancelReadTimer();
        readTimer = new Timer("TIMER_BLE_READ_TIMEOUT");
        readTimeoutTask = new ReadOverTask(this, gatt);
        readTimer.schedule(readTimeoutTask, time);
    }

    /**
     * Returns false without writing while no write characteristic has been chosen; otherwise
     * returns whether the write was started, and the outcome arrives in onCharacteristicWrite.
     */
    private boolean writeData(final BluetoothGatt gatt, byte[] writeData) {
        if (writeCharacteristic == null) {
            return false;
        }

        gatt.setCharacteristicNotification(writeCharacteristic, true);
        writeCharacteristic.setValue(writeData);
        LogUtil.i("写入数据:" + Arrays.toString(writeData));
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    private BluetoothGattCharacteristic getFirstCharacteristic() {
        if (service == null) {
            return null;
        }

        List<BluetoothGattCharacteristic> listCharacter = service.getCharacteristics();
        if (listCharacter == null || listCharacter.size() == 0) {
            return null;
        }
        return listCharacter.get(0);
    }

    /**
     * Follows the same replace-then-schedule steps as startReadTimer, but schedules WriteOverTask,
     * which asks for a fresh read.
     */
    private void startWriteTimer(BluetoothGatt gatt, long time) {
        cancelWriteTimer();
        writeTimer = new Timer("TIMER_BLE_WRITE_TIMEOUT");
        writeTimeoutTask = new WriteOverTask(this, gatt);
        writeTimer.schedule(writeTimeoutTask, time);
    }

    private void handleReadData(byte[] value) {
        // 处理读到ACK确认的情形，继续读取数据
        LogUtil.i("开始处理读到的数据");
        // Empty replies, replies equal to the last written frame and 1- or 3-byte acknowledgements
        // carry no result, and each of these branches reads again. The read timer that requestRead
        // restarts also makes onCharacteristicRead wait instead of disconnecting.
        if (null != value && value.length == 0) {
            LogUtil.e("读到空数据");
            requestRead();
            return;
        }

        if (null != lastWritten && null != value && new String(value).equals(new String(lastWritten))) {
            LogUtil.i("重新读取数据");
            requestRead();
            return;
        }

        LogUtil.i("读到数据:" + Arrays.toString(value));
        byte[] msgHead = new byte[3];
        if (null != value && (value.length == 1 || value.length == 3)) {  // ACK确认
            requestRead();
            return;
        }
        // A frame needs the 3-byte head plus 16 bytes of cipher text, 19 bytes in all; a null or
        // shorter reply ends the exchange as a failed read.
        if (null == value || value.length < msgHead.length + 16) {
            LogUtil.e("读到的数据不符合协议");
            keepConnected = false;
            gatt.disconnect();
            connected = false;
            listener.onReadLose(gatt);
            finished.set(true);
            return;
        }
        // 将读到的数据拷贝到指定长度数组中(消息头)
        System.arraycopy(value, 0, msgHead, 0, 3);
        // For an AT1 head the key is the stored SN with "000" appended; for any other head it is
        // the car key saved from an earlier AT1 message.
        String key = snPrefs.getStoredKey() + "000";
        if (!"AT1".equals(new String(msgHead)))
            key = carKeyPrefs.getKey();
        LogUtil.i(" key loaded");
        byte[] data = Arrays.copyOfRange(value, 3, value.length);
        byte[] msgPlainText = new byte[16];
        AesCipher cipher = new AesCipher();
        byte[] keyBytes = (key).getBytes();
        LogUtil.e("密钥长度：" + keyBytes.length);
        cipher.setKey(keyBytes);
        // Only the first 16 bytes after the head go through cipher.decrypt; any further bytes are
        // ignored.
        cipher.decrypt(msgPlainText, data, 16, keyBytes);
        LogUtil.e("pPlainBytes[1]" + msgPlainText[1] + " pPlainBytes.length:" + msgPlainText.length + " pPlainBytes: ******");
        // Byte 1 of the plain text is the body length, and it must leave room for two leading
        // bytes and a checksum within 16 bytes. So 0 to 13 pass, while a negative value or 14 and
        // above fail.
        if (msgPlainText[1] < 0 || msgPlainText[1] + 2 >= msgPlainText.length) {
            LogUtil.e("读到的数据不符合协议");
            keepConnected = false;
            gatt.disconnect();
            connected = false;
            listener.onReadLose(gatt);
            finished.set(true);
            return;
        }

        // 将数组中的msgBody提取出来
        byte[] msgBody = new byte[msgPlainText[1]];
        byte[] msgBs = new byte[msgPlainText[1] + 2];
        System.arraycopy(msgPlainText, 2, msgBody, 0, msgBody.length);
        System.arraycopy(msgPlainText, 0, msgBs, 0, msgBs.length);
        // With a body length of 12, the body is bytes 2 to 13, the checksum covers bytes 0 to 13,
        // and the received checksum is byte 14.
        receivedChecksum = msgPlainText[msgPlainText[1] + 2];
        // 校验码
        byte checksum = XorChecksum.calculate(msgBs);
        LogUtil.i("msgBs: ****** " + checksum + " " + receivedChecksum);
        // On a mismatch nothing is reported and finished stays false. Because the read timer was
        // cancelled, onCharacteristicRead then disconnects, unless a frame is waiting to be sent.
        if (receivedChecksum != checksum) {
            LogUtil.i("消息传输有误，校验码不一致");
            return;
        }

        // 转为一个封装了消息信息的实体类
        BleMessage bleMessage = new BleMessage(new String(msgHead), msgPlainText[0], msgPlainText[1], msgBody, receivedChecksum);
        LogUtil.i("bleMessage = " + bleMessage);
        // AT1 with message id 1 carries the car key: the raw body goes to keyMsgPrefs, and at most
        // its first 8 bytes are stored as 16 uppercase hex characters in carKeyPrefs.
        if ("AT1".equals(bleMessage.getMsgHead()) && 1 == bleMessage.getMsgId()) {
            byte[] saveKeyBytes = new byte[16];
            byte[] keyOriginBytes = bleMessage.getMsgBody();
            keyMsgPrefs.saveKeyMsg(keyOriginBytes);
            int len = keyOriginBytes.length > 8 ? 8 : keyOriginBytes.length;
            // 本地保存的钥匙为将取出来的车钥匙拆分成十六进制字符
            for (int i = 0; i < len; i++) {
                // High nibble first: 0x3C gives b1 = 3, stored as 51 ('3'), and b2 = 12, stored as
                // 12 - 10 + 65 = 67 ('C'). A body shorter than 8 bytes leaves the remaining
                // positions as zero bytes.
                int b1 = keyOriginBytes[i] >> 4 & 0xf;
                if (b1 > 9) {
                    saveKeyBytes[2 * i] = (byte) (b1 - 10 + 65);
                } else {
                    saveKeyBytes[2 * i] = (byte) (b1 + 48);
                }
                int b2 = keyOriginBytes[i] & 0xf;
                if (b2 > 9) {
                    saveKeyBytes[2 * i + 1] = (byte) (b2 - 10 + 65);
                } else {
                    saveKeyBytes[2 * i + 1] = (byte) (b2 + 48);
                }
            }

            carKeyPrefs.saveKey(new String(saveKeyBytes));
            LogUtil.i("saveKeyBytes saved");
            // This call must come after saveKey, because encryptData reads the car key from
            // carKeyPrefs when it encrypts initData.
            packMessage(initData);
        } else if ("ATC".equals(bleMessage.getMsgHead()) && 2 == bleMessage.getMsgId()) {
            // Cancelling the write timeout here stops WriteOverTask from starting another read
            // after the result has arrived.
            cancelWriteTimer();
            if (1 == bleMessage.getMsgBody()[0]) {
                LogUtil.i("读到返回的开门结果：SUCCESS");
                listener.onReadPerform(gatt, value);
            } else if (2 == bleMessage.getMsgBody()[0]) {
                LogUtil.i("读到返回的开门结果：FAIL " + Arrays.toString(bleMessage.getMsgBody()));
                listener.onReadLose(gatt);
            } else {
                LogUtil.i("读到返回的开门结果：" + new String(bleMessage.getMsgBody()));
                listener.onReadLose(gatt);
            }
            finished.set(true);
        } else {
            // Any other head or message id is reported as a failed read.
            cancelWriteTimer();
            LogUtil.i("读到数据有误。。。。。。。。。。");
            listener.onReadLose(gatt);
            finished.set(true);
        }
    }

    /**
     * 读取第一个特征并启动读超时计时
     */
    final void requestRead() {
        LogUtil.i("开始读");
        // Blocks the calling thread for 100 ms before each read is issued.
        SystemClock.sleep(100);
        readCharacteristic = getFirstCharacteristic();
        gatt.setCharacteristicNotification(readCharacteristic, true);
        gatt.readCharacteristic(readCharacteristic);
        // The 4 s timeout is armed after the read is issued; a reply cancels it in
        // onCharacteristicRead, otherwise ReadOverTask ends the exchange.
        startReadTimer(gatt, 4000);
    }

    private void cancelReadTimer() {
        // Stops the Timer and its task together; afterwards onCharacteristicRead checks whether
        // readTimer is null to decide whether to keep waiting.
        if (readTimer != null) {
            readTimer.purge();
            readTimer.cancel();
            readTimer = null;

            readTimeoutTask.cancel();
            readTimeoutTask = null;
        }
    }

    private void cancelWriteTimer() {
        if (writeTimer != null) {
            writeTimer.purge();
            writeTimer.cancel();
            writeTimer = null;

            writeTimeoutTask.cancel();
            writeTimeoutTask = null;
        }
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void closeBLE() {
        if (gatt != null) {
            LogUtil.i("点击主动断开");
            keepConnected = false;
            gatt.disconnect();
            connected = false;
        }
    }


    /**
     * 加密数据，并在密文前面加上"ATC"，一共19个字节
     */
    public byte[] encryptData(byte[] writeData) {
        byte[] msgHead = "ATC".getBytes();
        byte[] mixData = new byte[19];
        // Up to 13 bytes of input go here, and index 13 holds the checksum computed over writeData
        // alone; input longer than 14 bytes makes arraycopy throw.
        byte[] preEncryptedData = new byte[14];
        System.arraycopy(writeData, 0, preEncryptedData, 0, writeData.length);
        byte[] msgCipherText = new byte[16];
        // 校验码
        byte checksum = XorChecksum.calculate(writeData);
        preEncryptedData[13] = checksum;
        LogUtil.i("需加密数据:" + Arrays.toString(preEncryptedData));
        AesCipher cipher = new AesCipher();
        // Uses the car key saved from the last AT1 message; getBytes needs that key to be
        // non-null.
        String key = carKeyPrefs.getKey();
        LogUtil.i("获取的密钥");
        byte[] keyBytes = key.getBytes();
        //seed 存入获得的车的密钥
        cipher.setKey(keyBytes);
        // The 14 plain bytes become 16 bytes of cipher text, which follow the 3-byte ATC head in
        // the 19-byte frame.
        cipher.encrypt(preEncryptedData, msgCipherText, 14, keyBytes);
        for (int i = 0; i < 16; i++) {
            LogUtil.i("加密数据——Write: msgCipherText : " + Integer.toHexString(msgCipherText[i] & 0xFF));
        }

        System.arraycopy(msgHead, 0, mixData, 0, 3);
        System.arraycopy(msgCipherText, 0, mixData, 3, 16);

        return mixData;
    }

    public boolean isConnTimeOut() {
        return connTimeOut;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        LogUtil.i("onCharacteristicChanged");
    }

    /**
     * 读取
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        // Keeps the gatt from the latest callback, because requestRead and sendBleData use this
        // field rather than a parameter.
        this.gatt = gatt;
        lastValue = characteristic.getValue();
        int[] t = new int[lastValue != null ? lastValue.length : 0];
        for (int i = 0; i < t.length; i++) {
            t[i] = (lastValue[i]) & 0xFF;
            LogUtil.i("接收到BLE返回的消息:" + t[i]);
        }
        LogUtil.i("接收到BLE返回的消息" + (lastValue != null ? new String(lastValue) : null) + " array:" + Arrays.toString(t) + ",...status = " + status);
        // The reply cancels the pending read timeout before it is handled; handleReadData may arm
        // a new one through requestRead.
        cancelReadTimer();
        handleReadData(lastValue);
        hasRead = true;
        if (firstRead) {
            firstRead = false;
        }

        LogUtil.i("是否发送指令状态：isSend = " + isSending.get());
        // Sends once a frame is queued. A read that handleReadData asked to repeat (its timer is
        // running) is waited for; any other reply ends the link.
        if (!isSending.get() && !writeQueue.isEmpty()) {
            // isSending is set after sendBleData returns, so only the first frame queued by the
            // AT1 branch is sent from here.
            sendBleData();
            isSending.set(true);
        } else if (readTimer == null) {
            LogUtil.i("读到返回的开门结果：FAIL");
            keepConnected = false;
            gatt.disconnect();
            finished.set(true);
        }
    }

    @Override
    public void onCharacteristicWrite(final BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        LogUtil.i("onCharacteristicWrite.status=" + status);
        this.gatt = gatt;
        lastWritten = characteristic.getValue();
        cancelReadTimer();
        // Each confirmed write records its bytes for echo detection and swaps the read timeout for
        // a 3 s write timeout.
        startWriteTimer(gatt, 3000);
        //发送队列为空
        if (writeQueue.isEmpty()) {
            // requestRead arms a 4 s read timeout, which runs alongside the write timeout just
            // started.
            requestRead();
        } else {
            //发送队列不为空   则需要继续发送数据
            writeData(gatt, (byte[]) writeQueue.poll());
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                        int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtil.i("onConnectionStateChange.status=" + newState + "time = " + System.currentTimeMillis() + " listener:" + listener);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Attempts to discover services after successful connection.
            LogUtil.i("Connected to GATT server.");
            connected = true;
            listener.onConnected(gatt);
            // A connection that arrives after setConnTimeOut(true) is still reported to
            // onConnected, but services are not discovered.
            if (!connTimeOut) {
                LogUtil.i("isConnTimeOut = " + connTimeOut);
                SystemClock.sleep(200);
                gatt.discoverServices();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // 先断开后close
            LogUtil.i("Disconnected from GATT server." + " isSent:" + isSending.get());
            // A disconnect after a send is reported together with keepConnected; before any send
            // it counts as a failed read. close follows in both cases.
            boolean isSent = isSending.get();
            connected = false;
            if (isSent) {
                listener.onDisConnected(keepConnected);
            } else {
                listener.onReadLose(gatt);
            }

            gatt.close();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        try {
            LogUtil.i("onServicesDiscovered....." + System.currentTimeMillis());
            listener.onDiscovered(gatt);
            this.gatt = gatt;
            List<BluetoothGattService> serviceList = gatt.getServices();
            // The last discovered service is used; an empty list throws here, and the catch starts
            // discovery again.
            service = serviceList.get(serviceList.size() - 1);
            requestRead();
        } catch (Exception e) {
            LogUtil.e("重新搜索服务");
            gatt.discoverServices();
        }
    }

    /**
     * 写入发送队列中的下一条数据，并启动读超时计时
     */
    public void sendBleData() {
        //开始写数据
        writeCharacteristic = findWriteCharacteristic();
        SystemClock.sleep(50);
        writeData(gatt, (byte[]) writeQueue.poll());
        // The read timeout starts with the write; onCharacteristicWrite replaces it with the write
        // timeout once the write is confirmed.
        startReadTimer(gatt, 4000);
    }

    public void setConnTimeOut(boolean connTimeOut) {
        this.connTimeOut = connTimeOut;
    }


    /**
     * Receives the outcome of the exchange, called from the GATT callbacks or, for onReadLose
     * after a read timeout, from ReadOverTask's Timer thread.
     */
    public interface OnStateChangeListener {
        public void onConnected(BluetoothGatt gatt);

        public void onDisConnected(boolean f);

        public void onDiscovered(BluetoothGatt gatt);

        public void onReadLose(BluetoothGatt gatt);

        public void onReadPerform(BluetoothGatt gatt, byte[] readData);

        public void onWritePerform(BluetoothGatt gatt, byte[] writeData);

        public void onWriteLose(BluetoothGatt gatt, byte[] writeData);
    }

    /**
     * @des pesudo read timeout. <br/>
     */
    static class ReadOverTask extends TimerTask {

        BluetoothGatt gatt = null;
        final LLingMBLEGattCallback owner;

        ReadOverTask(LLingMBLEGattCallback callback, BluetoothGatt gatt) {
            super();
            this.owner = callback;
            this.gatt = gatt;
        }

        @Override
        public void run() {
            // Runs on the Timer thread: it disconnects and closes the connection, then reports
            // onReadLose only if finished shows that nothing has been reported yet.
            if (this.gatt != null) {
                LogUtil.i("read 主动断开");
                owner.keepConnected = false;
                gatt.disconnect();
                gatt.close();
                owner.connected = false;
                if (!owner.finished.get()) {
                    owner.listener.onReadLose(gatt);
                    owner.finished.set(true);
                }
            }
        }
    }

    /**
     * @des write timeout: restarts the read timer and reads again. <br/>
     */
    private static class WriteOverTask extends TimerTask {

        BluetoothGatt gatt = null;
        final LLingMBLEGattCallback owner;

        private WriteOverTask(LLingMBLEGattCallback callback, BluetoothGatt gatt) {
            super();

            this.owner = callback;
            this.gatt = gatt;
        }

        @Override
        public void run() {

            // Posts to the main-looper handler instead of acting on the Timer thread.
            // startReadTimer arms a 5 s timeout, which requestRead then replaces with its own 4 s
            // one.
            owner.handler.post(new Runnable() {

                @Override
                public void run() {
                    owner.startReadTimer(gatt, 5000);
                    owner.requestRead();
                }
            });
        }
    }
}
