/*
 * Drives one GATT exchange: the constructor splits its payload into 20-byte packets, and these are
 * written one per write callback once services are discovered. After the last packet, the reply is
 * requested with an explicit read and with notifications enabled; a non-empty notification, or a
 * read of 13 or 14 bytes, counts as the reply. A Timer disconnects if no progress is made in time:
 * 4 s after the first packet, 2 s after each later packet and 6 s for the read. Results and
 * failures reach the OnStateChangeListener, and readDone stops the timeout from reporting a loss
 * after a reply has arrived.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class LLingBLEGattCallback extends BluetoothGattCallback {

    /**
     * Packets still to send; writeNextPacket removes the head, so an empty list means every packet
     * has been written.
     */
    private List packets = null;

    /**
     * Set to the last service in the discovered list.
     */
    private BluetoothGattService service = null;

    private BluetoothGattCharacteristic writeChar = null;

    private BluetoothGattCharacteristic readChar = null;

    private byte[] readData = null;
    private Timer timeoutTimer = null;
    private TimerTask timeoutTask = null;
    /**
     * Only read and written through its getter and setter.
     */
    private boolean connTimeOut = false;


    /**
     * Set true on STATE_CONNECTED, and false on disconnect or when the timeout fires.
     */
    boolean connected = false;
    LLingBLEGattCallback.OnStateChangeListener stateListener = null;

    /**
     * Starts at the packet count and drops by one per write callback; the read begins when it
     * reaches zero. For example, 45 bytes give packets of 20, 20 and 5, so the count is 3.
     */
    private int packetCount = 0;

    AtomicBoolean readDone = new AtomicBoolean(false);
    /**
     * Chooses how a disconnect is reported: onDisConnected(false) when set, otherwise onReadLose.
     */
    private AtomicBoolean userDisconnect = new AtomicBoolean(false);

    public LLingBLEGattCallback(byte[] data, OnStateChangeListener listener) {

        packets = splitPackets(data, 20);
        stateListener = listener;
        if (null == packets) {
            LogUtil.e("***********************崩溃");
        }
        packetCount = packets.size();
        readData = null;
        readDone.set(false);
        userDisconnect.set(false);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        LogUtil.i("onCharacteristicChanged");
        readData = characteristic.getValue();
        LogUtil.i("特征改变:" + this.byte2HexStr(readData));
        // Any non-empty notification is accepted as the reply: the timeout is stopped, the data is
        // reported and the link is dropped.
        if (readData.length > 0) {
            cancelTimeout();
            readDone.set(true);
            stateListener.onReadPerform(gatt, readData);
            gatt.disconnect();
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);

        readData = characteristic.getValue();
        LogUtil.i("读到 statu:" + status + " 数据:" + byte2HexStr(readData));
        // Only a 13- or 14-byte read is accepted. Any other length leaves the timeout running, so
        // a notification or the timeout decides the outcome.
        if (readData.length == 13 || readData.length == 14) {

            cancelTimeout();
            readDone.set(true);

            stateListener.onReadPerform(gatt, readData);
            gatt.disconnect();
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        LogUtil.i("onCharacteristicWrite.status=" + status);
        byte[] temp = characteristic.getValue();
        for (byte b : temp
                ) {
            LogUtil.i("Write:" + Integer.toHexString(b & 0xFF));
        }
        cancelTimeout();
        // Each write callback advances the sequence: if packets remain, the next one goes out
        // under a 2 s timeout; after the last write, the reply is requested both by read and by
        // notification under a 6 s timeout.
        packetCount--;
        if (packets.size() > 0) {
            this.writeNextPacket(gatt);
            startReadTimeout(gatt, 2000);
        } else {
            if (packetCount == 0) {
                LogUtil.i("开始读 写入数据:" + this.byte2HexStr(temp));
                readChar = this.findReadCharacteristic();
                gatt.readCharacteristic(readChar);
                gatt.setCharacteristicNotification(readChar, true);
                startReadTimeout(gatt, 6000);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                        int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtil.i("onConnectionStateChange.status=" + newState);
        {
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                LogUtil.i("************************Connected to GATT server." +
                        "***************************");

                connected = true;
                stateListener.onConnected(gatt);
                // 连接成功后，发现服务
                gatt.discoverServices();
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                LogUtil.i("Disconnected from GATT server.");
                boolean USERDISCONNECT = userDisconnect.get();
                connected = false;
                if (USERDISCONNECT) {
                    stateListener.onDisConnected(false);
                } else {
                    stateListener.onReadLose(gatt);
                }
                // Every disconnect closes this GATT client, so a new connection needs a new
                // BluetoothGatt.
                gatt.close();
            }

        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtil.i("onServicesDiscovered");
        // The listener hears about discovery before the checks below, even when they then abort
        // with a disconnect.
        stateListener.onDiscovered(gatt);

        // 在连接完成后直接进行写数据
        if (packets == null || packets.size() == 0 || status != BluetoothGatt.GATT_SUCCESS
                || gatt.getServices().isEmpty()) {
            gatt.disconnect();
            return;
        }
        List<BluetoothGattService> services = gatt.getServices();
        // The write and read characteristics are both taken from the last service.
        service = services.get(services.size() - 1);
        writeChar = this.findWriteCharacteristic();
        this.writeNextPacket(gatt);
        startReadTimeout(gatt, 4000);
    }


    private BluetoothGattCharacteristic findWriteCharacteristic() {
        BluetoothGattCharacteristic characteristic = null;
        if (service == null)
            return characteristic;
        List<BluetoothGattCharacteristic> list = service.getCharacteristics();
        if (list == null || list.size() == 0)
            return characteristic;
        for (BluetoothGattCharacteristic s : list) {
            LogUtil.i("getWriteCharacteristic s.uuid1=:" + s.getUuid());
        }

        // Writes use the second characteristic when there is more than one, otherwise the first.
        // Reads always use the first, so with a single characteristic both roles share it.
        if (list.size() > 1) {
            characteristic = list.get(1);
        } else {
            characteristic = list.get(0);
        }
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        ///找到写特性
        LogUtil.i("使用的写的UUID为" + characteristic.getUuid());
        return characteristic;
    }

    /**
     * Splits data into chunks of at most size bytes, with only the last chunk shorter: 45 bytes at
     * size 20 give 20, 20 and 5. Null data or a non-positive size returns null, and an empty array
     * returns an empty list.
     */
    private List splitPackets(byte[] data, int size) {
        List packetsList = null;
        if (data == null || size <= 0)
            return packetsList;
        packetsList = new ArrayList();
        int start = 0;
        int len = data.length;
        while (start < len) {
            byte[] cache = null;
            if ((start + size) <= len)
                cache = new byte[size];
            else
                cache = new byte[len - start];
            for (int i = 0, length = cache.length; i < length; ++i) {
                cache[i] = data[start++];
            }
            packetsList.add(cache);
        }
        return packetsList;
    }

    private BluetoothGattCharacteristic findReadCharacteristic() {
        BluetoothGattCharacteristic characteristic = null;
        if (service == null)
            return characteristic;
        List<BluetoothGattCharacteristic> list = service.getCharacteristics();
        if (list == null || list.size() == 0)
            return characteristic;
        characteristic = list.get(0);
        return characteristic;
    }

    /**
     * Notifications are enabled on the write characteristic as well. Returns false without writing
     * when no write characteristic was found.
     */
    private boolean writeBytes(BluetoothGatt gatt, byte[] data) {
        LogUtil.i("writeByteData size:" + data.length + " 写入:" + byte2HexStr(data));
        if (writeChar != null) {
            gatt.setCharacteristicNotification(writeChar, true);
            writeChar.setValue(data);
            return gatt.writeCharacteristic(writeChar);
        } else return false;
    }

    private void writeNextPacket(BluetoothGatt gatt) {
        LogUtil.i("writePacks");
        if (packets.size() > 0) {
            // Waits 50 ms before every packet, blocking the thread that delivers the GATT
            // callback.
            SystemClock.sleep(50);
            boolean isSUCCESS = this.writeBytes(gatt, (byte[]) packets.get(0));
            LogUtil.i(isSUCCESS ? "writeByteData success" : "writeByteData faild");
            packets.remove(0);
        }
    }

    /**
     * Cancels any armed timeout first, so only one is ever pending. A new Timer is made each time
     * because a cancelled Timer cannot schedule again.
     */
    private void startReadTimeout(BluetoothGatt gatt, long timeout) {
        cancelTimeout();
        timeoutTimer = new Timer("TIMER_BLE_READ_TIMEOUT");
        timeoutTask = new LLingBLEGattCallback.ReadOverTask(gatt);
        timeoutTimer.schedule(timeoutTask, timeout);
    }

    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.purge();
            timeoutTimer.cancel();
            timeoutTimer = null;
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Two uppercase hex digits per byte separated by dashes: {0x0A, 0xFF} gives "(0x) 0A-FF", and
     * an empty array gives "(0x) ".
     */
    public String byte2HexStr(byte[] b) {
        char[] Digit = "0123456789ABCDEF".toCharArray();
        StringBuilder SB = new StringBuilder("");
        int Len = b.length;
        for (int i = 0; i < Len; i++) {
            SB.append(Digit[(b[i] & 0xf0) >> 4]);
            SB.append(Digit[b[i] & 0x0f]);
            if (i != Len - 1)
                SB.append('-');
        }
        return "(0x) " + SB.toString().trim();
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

    public interface OnStateChangeListener {
        void onConnected(BluetoothGatt gatt);

        void onDiscovered(BluetoothGatt gatt);

        void onReadPerform(BluetoothGatt gatt, byte[] data);

        void onDisConnected(boolean onUiThread);

        void onReadLose(BluetoothGatt gatt);

        void onWritePerform(BluetoothGatt gatt, byte[] rawValue);

        void onWriteLose(BluetoothGatt gatt, byte[] rawValue);
    }

    /**
     * Runs on the Timer's thread. It disconnects and closes the link, marks it disconnected, and
     * reports onReadLose only if no reply has arrived, then sets readDone so the loss is not
     * reported again by this task.
     */
    class ReadOverTask extends TimerTask {

        BluetoothGatt gatt = null;

        ReadOverTask(BluetoothGatt g) {
            super();
            gatt = g;
        }

        @Override
        public void run() {
            if (gatt != null) {
                LogUtil.i("主动断开");
                gatt.disconnect();
                gatt.close();
                connected = false;
                if (!readDone.get()) {
                    stateListener.onReadLose(gatt);
                    readDone.set(true);
                }
            }
        }
    }
}
