/*
 * Builds BLE advertising payloads in an iBeacon-style layout and derives the beacon fields from a
 * device list. packBeaconData takes the current time in seconds as hex, the first device's id and
 * a 72-flag code from the devices' pc codes. It encrypts an id string keyed by time digits and
 * splits the time bytes into major and minor. The two payload builders then lay these fields into
 * manufacturer data and service data, and the short/UUID overloads build the same layouts from
 * typed values. No state is kept.
 */
package com.talvelio.api.lling.bluetooth.BLE.beacon;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.ParcelUuid;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.ddkm.LKeeloq.LKeeloqUtils;
import com.ralrelia.device2.DeviceInfo2;
import com.ralrelia.device2.V4Device;
import com.ralrelia.qr.clock.CodeFormatter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BeaconUtils {

    /**
     * As a signed byte this is -59; it fills the last byte of the manufacturer data and of the
     * scan-response service data.
     */
    public static final byte CALIBRATED_RSSI = (byte) 0xC5;

    /**
     * Create Advertise settings object.
     *
     * @param connectable 决定此次广播是否可以被连接
     * @param timeoutMills 广播超时时间
     * @return settings {@link AdvertiseSettings} object created with input
     *         params.
     */
    public static AdvertiseSettings createAdvSettings(boolean connectable, int timeoutMills) {
        AdvertiseSettings mSettings = null;
        AdvertiseSettings.Builder mSettingsBuilder = new AdvertiseSettings.Builder();
        mSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);// mode：此参数决定广播的间隔时间
        mSettingsBuilder.setConnectable(connectable);
        // BeaconProxy passes 0, which on Android means the advertisement runs with no time limit
        // until it is stopped.
        mSettingsBuilder.setTimeout(timeoutMills);
        mSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);// txPowerLevel：此参数决定发送advertising时候的功率大小
        mSettings = mSettingsBuilder.build();
        if (mSettings == null) {
            LogUtil.e( "mAdvertiseSettings == null");
        }
        return mSettings;
    }

    /**
     * 创建一个iBeacon的广播对象
     */
    public static AdvertiseData createIBeaconAdvertiseData(BeaconData data, byte txPower) {
        byte[] uuid = data.getUidData();
        byte[] major = data.getMajorData();
        byte[] minor = data.getMinorData();

        byte[] finalByte = new byte[23];
        byte[] head = new byte[]{0x02, 0x15};
        // 第一个字节为类型0x02；第二个字节为数据的Length，即0x15代表21bytes。
        // 需要5部分组成：前面2bytes；16bytes的UUID；2bytes 的major ； 2bytes
        // of Minor；1byte of Power
        byte[] tmpbyte = new byte[1];
        tmpbyte[0] = txPower;

        // Fixed 23-byte layout: 0-1 head, 2-17 id, 18-19 major, 20-21 minor, 22 tx power. The id
        // needs at least 16 bytes and major and minor at least 2 each, or arraycopy throws
        // IndexOutOfBoundsException. Any bytes beyond those lengths are dropped.
        System.arraycopy(head, 0, finalByte, 0, 2);
        System.arraycopy(uuid, 0, finalByte, 2, 16);
        System.arraycopy(major, 0, finalByte, 18, 2);
        System.arraycopy(minor, 0, finalByte, 20, 2);
        System.arraycopy(tmpbyte, 0, finalByte, 22, 1);

        AdvertiseData.Builder mBuilder = new AdvertiseData.Builder();
        mBuilder.addManufacturerData(0x00E0, finalByte);
        AdvertiseData mAdvertiseData = mBuilder.build();
        return mAdvertiseData;
    }

    public static AdvertiseData createIBeaconAdvertiseData(UUID proximityUUID,
                                                           short major, short minor, byte txPower) {
        String uuid = null;
        if (proximityUUID != null) {
            uuid = proximityUUID.toString();
        } else {
            throw new IllegalArgumentException("proximityUuid null");
        }
        uuid = uuid.replaceAll("-", "").toLowerCase();
        // Splitting on the empty string gives one-character strings, and the loop below reads them
        // two at a time: i advances once in the body and once in the for header.
        String[] uuidArr = uuid.split("");
        byte[] byteuuid = new byte[16];
        byte[] majarByte = new byte[2];
        byte[] minorByte = new byte[2];
        byte[] tmpbyte = new byte[1];

        byte trmp0 = 0x00;
        tmpbyte[0] = txPower;
        byte finalByte[] = new byte[23];
        byte[] head = new byte[]{0x02, 0x15};// The proximity agent to which
        // UUID belongs for iBeacon
        // AD.

        int j = 0;
        // Each pair forms one byte, with the first digit shifted left four bits. For example, "a"
        // and "7" give 0xA7, and the bytes fill byteuuid from index 0 in order.
        for (int i = 0; i < uuidArr.length; i++) {// 将UUID转换为byte值；
            trmp0 = (byte) (Integer.parseInt(uuidArr[i], 16) << 4 | Integer
                    .parseInt(uuidArr[i + 1], 16));
            i = i + 1;
            byteuuid[j] = trmp0;
            j++;
        }

        // Major and minor are written high byte first, so major 0x1234 gives {0x12, 0x34}.
        // Negative shorts work too, because the cast keeps only the low eight bits.
        majarByte[0] = (byte) (major >> 8);
        majarByte[1] = (byte) (major & 0xff);
        minorByte[0] = (byte) (minor >> 8);
        minorByte[1] = (byte) (minor & 0xff);

        System.arraycopy(head, 0, finalByte, 0, 2);
        System.arraycopy(byteuuid, 0, finalByte, 2, 16);
        System.arraycopy(majarByte, 0, finalByte, 18, 2);
        System.arraycopy(minorByte, 0, finalByte, 20, 2);
        System.arraycopy(tmpbyte, 0, finalByte, 22, 1);

        AdvertiseData.Builder mBuilder = new AdvertiseData.Builder();
        mBuilder.addManufacturerData(0x004C, finalByte);// the Apple company id
        AdvertiseData mAdvertiseData = mBuilder.build();
        return mAdvertiseData;
    }

    /**
     * 创建ScanResponse的广播对象
     */
    public static AdvertiseData createScanAdvertiseData(BeaconData data,
            byte txPower) {
        AdvertiseData mScanResponseData = null;
        AdvertiseData.Builder mBuilder = new AdvertiseData.Builder();
        // Only five bytes are reserved, so major and minor together must not exceed four bytes or
        // put throws BufferOverflowException. Shorter arrays leave trailing zero bytes.
        byte[] serviceData = new byte[5];// 2 major 2 minor 1 txpower
        ByteBuffer byteBuffer = ByteBuffer.wrap(serviceData);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(data.getMajorData());
        byteBuffer.put(data.getMinorData());
        byteBuffer.put(txPower);
        UUID uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825");
        mBuilder.addServiceData(ParcelUuid.fromString(uuid.toString()),
                serviceData);
        mScanResponseData = mBuilder.build();
        return mScanResponseData;
    }

    public static AdvertiseData createScanAdvertiseData(
            short major, short minor, byte txPower) {
        AdvertiseData mScanResponseData = null;
        AdvertiseData.Builder mBuilder = new AdvertiseData.Builder();
        byte[] serviceData = new byte[5];// 2 major 2 minor 1 txpower
        ByteBuffer byteBuffer = ByteBuffer.wrap(serviceData);
        // ByteBuffer defaults to big-endian, so putShort writes the high byte first, matching the
        // manual shifts in the UUID overload.
        byteBuffer.putShort(major);
        byteBuffer.putShort(minor);
        byteBuffer.put(txPower);
        UUID uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825");
        mBuilder.addServiceData(ParcelUuid.fromString(uuid.toString()),
                serviceData);
        mScanResponseData = mBuilder.build();
        return mScanResponseData;
    }

    /**
     * 获取车锁id，生成auth码
     */
    public static String getAuthCode(List<V4Device> deviceList) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> integerList = new ArrayList<>();
        for (V4Device device : deviceList) {
            int pcCode = device.getPcCode();
            integerList.add(pcCode);
        }

        for (int i = 0x48; i > 0; i--) {
            if (integerList.contains(i)) {
                stringBuilder.append("1");
            } else {
                stringBuilder.append("0");
            }
        }
        String authCode = stringBuilder.toString();
        return authCode;
    }

    /**
     * Parses two hex digits per byte. With an odd length the last single digit becomes its own
     * final byte, so "ABC" gives {0xAB, 0x0C}. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToByteArray(String inHex) {
        int hexlen = inHex.length();
        byte[] result;
        if (hexlen % 2 == 0) {
            result = new byte[hexlen / 2];
            for (int i = 0; i < hexlen / 2; i++) {
                int j = i * 2;
                int m = Integer.parseInt(inHex.substring(j, j + 2), 16);
                result[i] = (byte) m;
            }
        } else {
            result = new byte[hexlen / 2 + 1];
            for (int j = 0; j < hexlen / 2; j++) {
                int i = j * 2;
                int m = Integer.parseInt(inHex.substring(i, i + 2), 16);
                result[j] = (byte) m;
            }
            int temp = Integer.parseInt(inHex.substring(hexlen - 1), 16);
            result[hexlen / 2] = (byte) temp;
        }
        return result;
    }

    public static void main(String[] args) {
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        deviceInfo2.setDeviceName("123456789012");
        deviceInfo2.setFid("123");
        deviceInfo2.setSeriCode("123465789012");
        V4Device v4Device = new V4Device("",deviceInfo2,0L,0,0,"123456789012",1,1);
        List<V4Device> v4Devices = new ArrayList<>();
        v4Devices.add(v4Device);
        BeaconData beaconData = packBeaconData(v4Devices);
        System.out.println(beaconData);
    }

    /**
     * Preconditions: some device must be non-null with a non-null llingId, and that id must have
     * at least four characters. The seconds value must also have at least eight hex digits, since
     * each of these is read without a check.
     */
    public static BeaconData packBeaconData(List<V4Device> devices){
        String nowTime = Long.toHexString(System.currentTimeMillis() / 1000);//当前秒数转为16进制的String类型数字
        V4Device v4DeviceFirst = null;
        for (V4Device v4Device : devices) {
            if(v4Device != null && v4Device.getLlingId() != null){
                v4DeviceFirst = v4Device;
                break;
            }
        }

        String  llingId = v4DeviceFirst.getLlingId();// lLingId
        String llingIdBegin = llingId.substring(0, 4);//lLingId前4位
        String llingIdEnd = llingId.substring(4);//lLingId第4位之后的部分
        String authCode = BeaconUtils.getAuthCode(devices);
        List<String> sixteenTime = new ArrayList<>();
        // Splits the first eight hex digits of the time into four pieces; for example, "6a1b2c3d"
        // gives "6a", "1b", "2c", "3d".
        for (int i = 0; i < 4; i++) {
            sixteenTime.add(nowTime.substring(i * 2, (i + 1) * 2));
        }
        //加密前uidString：sixteenTime[2] + llingIdBegin + llingIdEnd + authCodeStr
        String authCodeStr = CodeFormatter.format(authCode);
        // With that example the id string starts with "2c", followed by the whole llingId (begin
        // and end rejoin it) and the formatted flag code.
        String uidString = sixteenTime.get(2) + llingIdBegin + llingIdEnd + authCodeStr;
        LogUtil.i("---------MF----------uidString:" + uidString);
        // Major and minor carry the other three time pieces: here "6aF0" and "1b3d", which become
        // bytes {0x6A, 0xF0} and {0x1B, 0x3D}.
        String majorString = sixteenTime.get(0) + "F0";
        String mStrminor = sixteenTime.get(1) + sixteenTime.get(3);
        //加密
        byte []data = uidString.getBytes();
        byte []result = new byte[data.length * 2];
        String fullDay = majorString + mStrminor;
        // The key is the bytes of the eight-character major+minor text, and result is twice the
        // input length.
        LKeeloqUtils.encrypt(data, data.length * 2, fullDay.getBytes(), result);
        // Only the first 32 bytes of result are used. Read as characters they must be hex digits,
        // which hexToByteArray turns into the 16-byte id, so uidString needs at least 16 bytes.
        String cipherHex = new String(result, 0, 32);
        LogUtil.i("---------MF----------tmpByte1:" + cipherHex);
        BeaconData beaconData = new BeaconData();
        byte [] uuidData = hexToByteArray(new String(result, 0, 32));
        LogUtil.i("---------MF----------uuid加密前:" + beaconData.getHexString(data) + " " +
                "加密后:" + beaconData.getHexString(result));
        beaconData.setUidData(uuidData);//uuid,16byte
        byte []majorByte = hexToByteArray(majorString);
        LogUtil.i("---------MF----------major:" + beaconData.getHexString(majorByte));
        beaconData.setMajorData(majorByte);
        byte []minorByte = hexToByteArray(mStrminor);
        LogUtil.i("---------MF----------minor:" + beaconData.getHexString(minorByte));
        beaconData.setMinorData(minorByte);
        return beaconData;
    }
}
