/*
 * Static helpers for a door-opening client: they build the byte frames and keys sent to a door,
 * judge its replies, and build the JSON bodies for open-door reports and remote-open requests.
 * buildOpenDoorCmd and decodeString hand work to native JniOpenDoorProtocol calls that fill a
 * 512-byte scratch buffer and return a length, which is then copied into an exactly sized array.
 * hexToBytes, padHex, toBytes5 and getTimestampBytes are the conversions the frame builders share.
 * Other helpers read the Bluetooth and Wi-Fi addresses, check connectivity and send broadcasts.
 */
package com.talvelio.api.lling.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvelio.api.statistics.Remote;
import com.talvelio.api.statistics.RequestHolder;
import com.talvelio.api.statistics.RequestParam;
import com.talvelio.ddkm.protocol.JniOpenDoorProtocol;
import com.talvelio.ddkm.protocol.OpenDoorResult;
import com.ralrelia.device2.V4Device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorProtocolUtils {

    /**
     * @param mActivity
     * @return 蓝牙地址，若没有蓝牙则返回null
     * @Description: 获取蓝牙地址
     */
    public static String getBluetoothAddress(Activity mActivity) {
        String bluetoothAddress = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // Turns the adapter on before reading its address; the result is null only when the
            // device has no adapter.
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            bluetoothAddress = bluetoothAdapter.getAddress();
        }
        return bluetoothAddress;
    }

    public static String getWifiMacAddress(Context ctx) {
        String wifiMac = null;
        WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (null != info) {
            wifiMac = info.getMacAddress();
        }
        // An empty address and the all-zero address both count as no address, so callers get
        // either null or a non-zero MAC.
        if (TextUtils.isEmpty(wifiMac) || wifiMac.equals("00:00:00:00:00:00")) {
            return null;
        }
        return wifiMac;
    }

    /**
     * 构建json
     *
     * @param deviceCode
     * @param openResult
     * @param openType
     * @return
     */
    public static JSONObject buildOpenDoorJson(String deviceCode, int openResult, int openType) {
        JSONObject jObj_str = new JSONObject();
        JSONObject jObj_msg = new JSONObject();
        RequestHolder requestHolder = new RequestHolder();
        // RequestParam fields are used as carriers: signature holds the device code, type the
        // fixed mobile type 2, channel the phone model, length the open result, sn the SDK version
        // string, token the OS version and version the open type. The JSON keys below undo this
        // mapping.
        RequestParam requestParam = new RequestParam();
        requestParam.setSignature(deviceCode);
        requestParam.setType(2);
        // 手机型号
        requestParam.setChannel(DeviceInfo.getModel());
        requestParam.setLength(openResult);
        requestParam.setTimestamp(System.currentTimeMillis());
        requestParam.setSn("5.3.3");
        // 操作系统版本
        requestParam.setToken(DeviceInfo.getSystemVersion());
        requestParam.setVersion(openType);
        requestHolder.setRequest(requestParam);
        // 放入json.
        try {
            // requestParam
            jObj_str.put("mobileType", requestParam.getType());
            jObj_str.put("openType", requestParam.getVersion());
            jObj_str.put("openResult", requestParam.getLength());
            jObj_str.put("sdkVersion", requestParam.getSn());
            jObj_str.put("model", requestParam.getChannel());
            jObj_str.put("systemVersion", requestParam.getToken());
            jObj_str.put("deviceCode", requestParam.getSignature());
            jObj_str.put("openTime", requestParam.getTimestamp());

            // Every field is nested under "requestParam", e.g.
            // {"requestParam":{"mobileType":2,"openType":...}}. A JSONException is printed, and
            // the partly filled object is still returned.
            jObj_msg.put("requestParam", jObj_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("日志:" + jObj_msg.toString());
        return jObj_msg;
    }

    /**
     * @param context
     * @param action
     * @param bundleList
     * @Description: 发送广播
     */
    public static void sendBroadcast(Context context, String action, Bundle bundleList) {
        Intent intent = new Intent(action);
        // With a null bundle, the intent is sent with its action alone.
        if (bundleList != null) {
            intent.putExtras(bundleList);
        }
        context.sendBroadcast(intent);
    }

    public static boolean isOpenSuccess(String pubCode, byte[] buff) {
        LogUtil.e("返回结果:" + (buff == null));
        if (buff == null) {
            return false;
        }
        for (byte b : buff) {
            LogUtil.i("isOpenSuccess:" + Integer.toHexString(b & 0xFF));
        }
        // A Bluetooth door answers with its own serial, or with the "ATC" frame its link has already
        // checked; any other reply is the protocol's, decoded below
        String reply = new String(buff);
        // pubCode must be non-null, since startsWith throws on a null argument; the reply text
        // uses the platform default charset.
        if (reply.startsWith(pubCode) || reply.startsWith("ATC")) {
            return true;
        } else {
            // 指令响应
            OpenDoorResult openDoorResult = JniOpenDoorProtocol.HandlerCMD(buff, buff.length);
            LogUtil.i("AppReceiver:fid=" + openDoorResult.getfid());
            LogUtil.i("AppReceiver:result=" + openDoorResult.getResult());
            if (openDoorResult.getResult() == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 构建指令：设备LLID(5字节)+通道号(1字节)
     *
     * @param bortDevice
     * @return 指令
     */
    public static byte[] buildCommandFrame(V4Device bortDevice) {
        byte[] signature = null;
        byte[] number = null;
        byte[] signature_number = null;

        bortDevice.getSnCode();
        String llingId = bortDevice.getLlingId();
        // getLlingId must give 10 hex digits. Twelve digits give 6 bytes that overflow the 5-byte
        // slot and make arraycopy throw, and any other length gives null. The channel is parsed as
        // a decimal int and only its low 8 bits are kept. Example: id "0102030405" with channel
        // "3" gives 01 02 03 04 05 03.
        int number_id = Integer.parseInt(bortDevice.getChannel());
        signature = new byte[5];
        number = new byte[1];
        byte[] signature_temp = hexToBytes(llingId);
        System.arraycopy(signature_temp, 0, signature, 0,
                signature_temp.length);
        number[0] = (byte) number_id;
        signature_number = new byte[6];
        System.arraycopy(signature, 0, signature_number, 0,
                signature.length);
        System.arraycopy(number, 0, signature_number,
                signature.length, number.length);
        return signature_number;
    }

    /**
     * 创建开门指令
     */
    public static byte[] buildOpenDoorCmd(String code) {

        byte[] encodeCode = new byte[512];
        // Appending the current milliseconds makes each native input differ, even for the same
        // code.
        String value = code
                + System.currentTimeMillis();
        // 调用秘钥加密.
        int len = JniOpenDoorProtocol.BulidOpenDoorCMD(value.getBytes(),
                value.getBytes().length, encodeCode);
        // A zero or negative length from the native call means no command was built.
        if (len <= 0)
            return null;
        byte[] signature = new byte[len];
        System.arraycopy(encodeCode, 0, signature, 0, len);
        return signature;
    }

    /**
     * 根据长启mac地址和渠道号加密生成data
     *
     * @return
     */
    public static byte[] buildEncodedKey(String lyMac, String channelId) {
        // Only a 13-character MAC with a non-empty channel is accepted. The seed is a 0x11 byte,
        // then each char of the MAC minus its first character, followed by the channel, plus its
        // 1-based position, cut to a byte. Example: MAC "M123456789ABC" with channel "01" gives v
        // "123456789ABC01", seed[1] = '1'+1 = 0x32 and seed[2] = '2'+2 = 0x34, 15 bytes in all.
        if (TextUtils.isEmpty(lyMac) || lyMac.length() != 13 || TextUtils.isEmpty(channelId)) {
            return null;
        }
        byte[] seed = new byte[lyMac.length() + channelId.length()];
        seed[0] = 0x11;
        String v = lyMac.substring(1) + channelId;
        int i = 0;
        char[] data = v.toCharArray();
        while (i < v.length()) {
            seed[i + 1] = (byte) (data[i] + i + 1);
            i++;
        }
        return seed;
    }

    /**
     * Each element is unboxed as a Byte, so a list holding anything else throws
     * ClassCastException.
     */
    private static byte[] toByteArray(ArrayList list) {
        int size = list.size();
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[i] = (Byte) list.get(i);
        }
        return result;

    }

    public static byte[] stripHeader(byte[] buff) {
        if (buff == null || buff.length == 0) {
            return null;
        }
        int packageLength = 0;
        // Only a first byte of 0xFE marks a header. Its length is read big-endian from bytes 2 and
        // 3, and that many leading bytes are dropped; for example, FE 00 00 04 AA BB gives AA BB.
        // Any other first byte returns a full copy. A 0xFE buffer needs at least four bytes and a
        // length no larger than the buffer, or the indexing or the allocation throws.
        if ("FE".equals(Integer.toHexString(buff[0] & 0xFF).toUpperCase())) {
            packageLength = (buff[2] & 0xFF) << 8 | (buff[3] & 0xFF);
        }
        byte[] bytes = new byte[buff.length - packageLength];
        System.arraycopy(buff, packageLength, bytes, 0, buff.length - packageLength);
        return bytes;
    }

    public static String getPackageName(Context context) {
        if (context != null) {
            return context.getPackageName();
        }
        return null;
    }

    /***
     * 根据13位mac生成秘钥的byte数组，首字节为0x11
     *
     * @param mac
     * @return
     */
    public static byte[] encodeKey13(String mac) {
        // Same scheme as buildEncodedKey without a channel: 0x11, then the 12 characters after the
        // first, each raised by its 1-based position, 13 bytes in all.
        if (TextUtils.isEmpty(mac) || mac.length() != 13) {
            return null;
        }
        byte[] seed = new byte[13];
        seed[0] = 0x11;
        String v = mac.substring(1);
        int i = 0;
        char[] data = v.toCharArray();
        while (i < v.length()) {
            seed[i + 1] = (byte) (data[i] + i + 1);
            i++;
        }
        return seed;
    }

    public static byte[] buildSecureCommand(String checkKey, String action) {
        List<Byte> cByte = new ArrayList<Byte>();
        // Frame layout: the byte 16, the timestamp bytes, one count byte, then the encoded key
        // bytes. action should be one or two hex digits worth at most 0xF; otherwise padHex yields
        // "" and only the checkKey tail is encoded.
        if (!TextUtils.isEmpty(checkKey) && checkKey.length() >= 8 && !TextUtils.isEmpty(action)) {
            // 协议开头
            cByte.add((byte) 16);
            // 时间戳
            byte[] timeStamp = getTimestampBytes();
            for (byte b : timeStamp) {
                cByte.add(b);
            }
            // 根据长启生成的SN校验码
            String newCheckKey = checkKey.substring(checkKey.length() - 8);
            newCheckKey += padHex(action);
            byte[] key = ByteUtils.hexStringToBytes(newCheckKey);
            cByte.add((byte) (key.length));
            byte c = 84;
            for (int i = 0; i < key.length; i++) {
                byte k = key[i];
                // Each byte is XORed with timestamp bytes 3, 2, 1 and 0, then with c. c is 84 for
                // the first byte and afterwards the previous byte's value before encoding, so
                // decoding must walk the bytes in the same order. This needs longToBytes to return
                // at least four bytes.
                for (int j = 0; j < 4; j++) {
                    key[i] ^= timeStamp[4 - j - 1];
                }
                key[i] = (byte) (c ^ key[i]);
                cByte.add(key[i]);
                c = k;
            }
            return toByteArray((ArrayList) cByte);
        } else {
            return null;
        }
    }

    /**
     * 获取时间戳(秒)的byte数组
     *
     * @return
     */
    private static byte[] getTimestampBytes() {
        // Seconds since the epoch, not milliseconds.
        return ByteUtils.longToBytes(System.currentTimeMillis() / 1000);
    }

    /**
     * @param sn   设备SN
     * @param user 渠道
     * @Description: 构建远程开门json
     */
    public static JSONObject buildRemoteOpenJson(String sn, String user) {
        JSONObject jObj_str = new JSONObject();
        JSONObject jObj_msg_0 = new JSONObject();
        JSONObject jObj_msg = new JSONObject();

        Remote remote = new Remote();
        Remote.RequestParamBean.MsgBean msg = new Remote.RequestParamBean.MsgBean();
        Remote.RequestParamBean requestParam = new Remote.RequestParamBean();
        Remote.HeaderBean header = new Remote.HeaderBean();
        // Body shape: {"requestParam":{"deviceCode":sn,"isReplay":false,"timeOut":10000,"msg":the
        // msg bean carrying channel and SN},"header":{"signature":...,"token":...}}, with both
        // header values fixed constants.
        requestParam.setDeviceCode(sn);
        requestParam.setIsReplay(false);
        msg.setChannel(user);
        msg.setSN(sn);
        requestParam.setMsg(msg);
        requestParam.setTimeOut(10000);
        header.setSignature("YOUR_SIGNATURE");
        header.setToken(1444979054129L);
        remote.setRequestParam(requestParam);
        // 放入json.
        try {
            // requestParam
            jObj_str.put("deviceCode", requestParam.getDeviceCode());
            jObj_str.put("isReplay", requestParam.isIsReplay());
            jObj_str.put("timeOut", requestParam.getTimeOut());
            jObj_str.put("msg", requestParam.getMsg());
            jObj_msg_0.put("signature", header.getSignature());
            jObj_msg_0.put("token", header.getToken());
            jObj_msg.put("requestParam", jObj_str);
            jObj_msg.put("header", jObj_msg_0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("远程开门:" + jObj_msg.toString());
        return jObj_msg;
    }

    /**
     * 网络状况检测
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline. Otherwise an active network that
        // reports itself available is required.
        if (manager == null) {
            return false;
        }
        final NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }

    /**
     * Parses src as a decimal int, left-pads its hex digits to an even count, and right-aligns the
     * resulting bytes in 5 zero-filled bytes. Example: "300" is 0x12C, padded to "012c", giving 00
     * 00 00 01 2C. Non-decimal input throws NumberFormatException.
     */
    public static byte[] toBytes5(String src) {
        int value = Integer.parseInt(src);
        String high = Integer.toHexString(value);
        boolean flag = ((high.length() % 2) == 0);
        int size = high.length() / 2;
        if (flag == false) {
            size++;
        }
        byte[] hs = new byte[5];
        byte[] ds = new byte[size];
        Arrays.fill(hs, (byte) 0x00);

        if (flag == false) {
            high = "0" + high;
        }
        for (int i = 0; i < size; i++) {
            int start = i * 2;
            int end = (i + 1) * 2;
            String temp = high.substring(start, end);
            ds[i] = (byte) Integer.parseInt(temp, 16);
        }
        if (size < 5) {
            System.arraycopy(ds, 0, hs, 5 - size, size);
        } else {
            System.arraycopy(ds, 0, hs, 0, 5);
        }
        return hs;
    }

    /**
     * Same conversion as toBytes5, step for step.
     */
    public static byte[] toFixedBytes(String src) {
        int value = Integer.parseInt(src);
        String high = Integer.toHexString(value);
        boolean flag = ((high.length() % 2) == 0);
        int size = high.length() / 2;
        if (flag == false) {
            size++;
        }
        byte[] hs = new byte[5];
        byte[] ds = new byte[size];
        Arrays.fill(hs, (byte) 0x00);

        if (flag == false) {
            high = "0" + high;
        }
        for (int i = 0; i < size; i++) {
            int start = i * 2;
            int end = (i + 1) * 2;
            String temp = high.substring(start, end);
            ds[i] = (byte) Integer.parseInt(temp, 16);
        }
        if (size < 5) {
            System.arraycopy(ds, 0, hs, 5 - size, size);
        } else {
            System.arraycopy(ds, 0, hs, 0, 5);
        }
        return hs;
    }

    /**
     * The returned 8-byte frame is 0x01, 0x05, the five bytes of toBytes5(sn), then a check byte
     * from XorChecksum over the first seven. Example: sn "300" gives 01 05 00 00 00 01 2C followed
     * by the check byte.
     */
    public static byte[] buildAtcFrame(String sn) {
        LogUtil.i("组装消息");
        // 头部命令
        byte[] head_command = "ATC".getBytes();
        byte[] signature = new byte[7];
        byte[] timeStampBytes = new byte[8];
        byte[] lyId = toBytes5(sn);
        byte[] outCommand = {(byte) 0x01, (byte) 0x05};
        System.arraycopy(outCommand, 0, timeStampBytes, 0, outCommand.length);
        System.arraycopy(lyId, 0, timeStampBytes, 2, lyId.length);
        System.arraycopy(timeStampBytes, 0, signature, 0, 7);
        byte check = XorChecksum.calculate(signature);
        timeStampBytes[7] = check;
        return timeStampBytes;
    }

    /**
     * 解码秘钥
     *
     * @param key
     * @return
     */
    public static String decodeString(String key) {

        // decodeKey writes into this scratch buffer and returns the decoded length. A length of 0
        // yields null; otherwise the bytes are read back as a string in the default charset.
        byte[] buff = new byte[512];
        byte[] pubKey = stringToBytes(key);
        int len = JniOpenDoorProtocol.decodeKey(pubKey, pubKey.length, buff);
        LogUtil.i("len=" + len);
        if (len == 0)
            return null;
        else {
            byte[] key1 = new byte[len];
            System.arraycopy(buff, 0, key1, 0, len);
            return new String(key1);
        }
    }

    // String to bytes
    private static byte[] stringToBytes(String key) {
        // Keeps only the low 8 bits of each char, so characters above 0xFF lose their high byte.
        byte[] pubKey = new byte[key.length()];
        for (int i = 0; i < pubKey.length; i++) {
            pubKey[i] = (byte) key.charAt(i);
        }
        return pubKey;
    }

    public static boolean isV3Key(String key) {
        boolean isV3Key = false;
        LogUtil.i("isV3Key");
        if (TextUtils.isEmpty(key)) {
            return isV3Key;
        }
        // Inside brackets '|' is a literal, so letters, digits and '|' all pass. Null or empty
        // keys return false before the regex runs.
        String reg = "^([0-9|a-z|A-Z]*)$";
        isV3Key = Pattern.compile(reg).matcher(key).matches();
        return isV3Key;
    }

    /**
     * 设备SN或LLID(10位或12位十六进制)转换为byte[]
     *
     * @return 长度不符时返回null
     */
    public static byte[] hexToBytes(String lyMac) {
        LogUtil.i("getDeviceSnOrLLid:" + lyMac);
        // lyMac must be non-null, and only 10 or 12 characters are accepted, giving 5 or 6 bytes
        // from consecutive hex pairs. For example, "A1B2C3D4E5" gives A1 B2 C3 D4 E5. A non-hex
        // pair throws NumberFormatException.
        if (lyMac.length() != 10
                && lyMac.length() != 12) {
            return null;
        }
        byte[] byteArray = null;
        if (lyMac.length() == 12) {
            byteArray = new byte[6];
            for (int i = 0; i < byteArray.length; i++) {
                int start = i * 2;
                int end = (i + 1) * 2;
                String temp = lyMac.substring(start, end);
                byteArray[i] = (byte) Integer.parseInt(temp, 16);
            }
        } else {
            byteArray = new byte[5];
            for (int i = 0; i < byteArray.length; i++) {
                int start = i * 2;
                int end = (i + 1) * 2;
                String temp = lyMac.substring(start, end);
                byteArray[i] = (byte) Integer.parseInt(temp, 16);
            }
        }

        return byteArray;
    }

    /**
     * 1.检测长度是否小于等于2，大于2直接返回""
     * 2.值大于15直接返回""
     * 3.只有一位时前面补0
     *
     * @param value
     * @return
     */
    private static String padHex(String value) {
        // Examples: "5" becomes "05" and "0F" stays as is. "1F" and "10" exceed 15 and give "",
        // and a non-hex value makes parseInt throw.
        if (TextUtils.isEmpty(value) || value.length() > 2 || Integer.parseInt(value, 16) > 15) {
            return "";
        }
        if (value.length() == 1) {
            value = "0" + value;
        }
        return value;
    }
}
