/*
 * Turns a key string into a device object. createDevice checks that the key is non-empty, asks
 * DoorProtocolUtils whether it is a V3 key, and sends it either to a V3 parser or to the
 * SimpleCipher-based V2 parser. Each parser decrypts the key, reads fields such as SN, MD and ED
 * from the resulting JSON, resolves the SN through DeviceSelector, and picks a device class from
 * LockTypeUtils.detectType of the SN. Checked parse errors and string index errors are rethrown as
 * ParamException, and in the V3 paths a null from DeviceSelector becomes a null device.
 */
package com.ralrelia.device;

import android.text.TextUtils;

import com.talvelio.api.lling.error.ParamException;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.JsonParser;
import com.talvelio.api.lling.utils.KeyValidator;
import com.talvelio.api.lling.utils.LockTypeUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.codec.EncodeException;
import com.ralrelia.codec.SimpleCipher;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.DeviceInfo2;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V2Device;
import com.ralrelia.device2.V3Device;
import com.ralrelia.device2.V4Device;
import com.ralrelia.device2.V5Device;
import com.smart.ssm.util.DesJniDeviceUtil;

import org.json.JSONException;

public class RalreliaDeviceFactory implements DeviceFactory {

    /**
     * JSON field names read from the decrypted key. The V2 parser uses SN, wifiPassword, effecDate
     * and regcode, and the V3 parsers use SN, MD, ED and PC.
     */
    private static final String KEY_SN = "SN";
    private static final String KEY_WIFI_PASSWORD = "wifiPassword";
    private static final String KEY_EFFECT_DATE = "effecDate";
    private static final String KEY_REG_CODE = "regcode";
    private static final String KEY_MD = "MD";
    private static final String KEY_ED = "ED";
    private static final String KEY_PC = "PC";

    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way to
     * obtain one.
     */
    private static RalreliaDeviceFactory INSTANCE = new RalreliaDeviceFactory();

    /**
     * Shared JSON reader, fetched once in the constructor and used by every parse method.
     */
    private JsonParser keyReader = null;

    private RalreliaDeviceFactory() {
        keyReader = JsonParser.getInstance();
    }

    public static RalreliaDeviceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 创建V2版本设备密钥
     *
     * @param keyString 密钥字符串
     * @return BaseDevice
     * @throws EncodeException
     * @throws CodeFormatException
     * @throws JSONException
     */
    private BaseDevice parseV2Device(String keyString) throws EncodeException,
            CodeFormatException, JSONException {
        // SimpleCipher.decode throws EncodeException on malformed input, which createDevice turns
        // into ParamException.
        String decodeStr = SimpleCipher.decode(keyString);
        // ParamException is thrown here without being declared, so it is unchecked and passes
        // straight through the catch blocks in createDevice.
        if (!KeyValidator.isValid(decodeStr)) {
            throw new ParamException("密钥格式错误!");
        }
        LogUtil.i("createV2Device:decodeStr=******");
        String sn = keyReader.getString2(decodeStr, KEY_SN);
        LogUtil.i("createV2Device:SN=" + sn + "|||******");
        String wifiPassword = keyReader.getString2(decodeStr,
                KEY_WIFI_PASSWORD);
        // Long.parseLong throws NumberFormatException if effecDate is not a decimal number.
        // createDevice does not catch it, so it reaches the caller unchanged.
        long effectiveDate = Long.parseLong(keyReader.getString2(
                decodeStr, KEY_EFFECT_DATE));
        String regCode = keyReader.getString2(decodeStr, KEY_REG_CODE);
        // Unlike the V3 paths, a null result here is not checked and is passed into V2Device as
        // is.
        DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);

        return new V2Device(deviceInfo, keyString, wifiPassword, effectiveDate, regCode);
    }


    /**
     * 创建V3版本设备密钥
     *
     * @param keyString 密钥字符串
     * @return BaseDevice
     * @throws CodeFormatException
     * @throws JSONException
     */
    private BaseDevice parseV3DeviceWithId(String keyString, String id, int uid) throws CodeFormatException,
            JSONException {
        // The code expects the decrypted text to be JSON followed by a comma and a trailing part,
        // and cuts everything from the last comma on before validation. With no comma, lastIndexOf
        // yields -1 and substring throws StringIndexOutOfBoundsException, which createDevice
        // converts to ParamException.
        String decodeStr = DesJniDeviceUtil.decode(keyString);
        LogUtil.i("decodeStr:******");
        int keyEnd = decodeStr.lastIndexOf(",");
        decodeStr = decodeStr.substring(0, keyEnd);
        LogUtil.i("key:******");
        if (!JsonParser.isValidJson(decodeStr)) {
            LogUtil.i("decodeStr:******");
            throw new ParamException("密钥格式错误!");
        }
        String sn = keyReader.getString2(decodeStr, KEY_SN);

        // M设备：SN最后一位为通道号
        if (LockTypeUtils.detectType(sn) == 4) {
            // For type 4, the last SN character must be a decimal digit: an SN ending in '3' gives
            // channel 3, and the shortened SN without that digit is what DeviceSelector resolves.
            int channel = Integer.parseInt(sn.substring(sn.length() - 1, sn.length()));
            sn = sn.substring(0, sn.length() - 1);
            // MD is multiplied by 1000, so MD 1500 becomes 1500000; ED is kept unscaled.
            long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
            int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
            DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
            // A serial length that DeviceSelector does not handle yields a null device rather than
            // an exception.
            if (deviceInfo == null) return null;
            int pc = keyReader.getInt2(decodeStr, KEY_PC);
            LogUtil.dWithTag("LHYYYYYYYYYY", "----M----LLingMDevice:channel:" + channel + " llingId:" + id + " pc:" + pc);
            return new V4Device(keyString, deviceInfo, effectiveDate, expiredDate, channel, id, pc, uid);
        }
        // NB设备
        if(LockTypeUtils.detectType(sn) == 7){
            // Type 7 keeps the full SN, including its last character, and reads no PC field.
            long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
            int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
            DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
            if (deviceInfo == null) return null;
            LogUtil.dWithTag("LHYYYYYYYYYY", "----NB----LLingNBDevice: llingId:" + id);
            return new NbDevice(keyString, deviceInfo, effectiveDate, expiredDate, id, uid);
        }
        long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
        int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
        // -1 marks that no PC field was read. Only type 5 sets pc, which then selects V5Device
        // over V3Device, so a type 5 key whose PC is itself -1 still ends as a V3Device.
        int pc = -1;
        // V5设备带PC字段
        if (LockTypeUtils.detectType(sn) == 5) {
            pc = keyReader.getInt2(decodeStr, KEY_PC);
        }
        DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
        if (deviceInfo == null) return null;

        if (pc == -1) {
            return new V3Device(keyString, deviceInfo, effectiveDate, expiredDate, uid);
        } else {
            LogUtil.dWithTag("LHYYYYYYYYYY", "----V5----LLingV5Device:" + pc);
            return new V5Device(keyString, deviceInfo, effectiveDate, expiredDate, pc);
        }
    }

    /**
     * 创建V3版本设备密钥
     *
     * @param keyString 密钥字符串
     * @return BaseDevice
     * @throws CodeFormatException
     * @throws JSONException
     */
    private BaseDevice parseV3Device(String keyString, int uid) throws CodeFormatException,
            JSONException {
        // Uses the same decrypt, trim and validation steps as the other V3 parsers but checks no
        // type, so every resolved SN becomes a V3Device.
        String decodeStr = DesJniDeviceUtil.decode(keyString);
        LogUtil.i("decodeStr:******");
        int keyEnd = decodeStr.lastIndexOf(",");
        decodeStr = decodeStr.substring(0, keyEnd);
        LogUtil.i("key:******");
        if (!JsonParser.isValidJson(decodeStr)) {
            LogUtil.i("decodeStr:******");
            throw new ParamException("密钥格式错误!");
        }
        String sn = keyReader.getString2(decodeStr, KEY_SN);
        long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
        int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
        DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
        if (deviceInfo == null) return null;
        return new V3Device(keyString, deviceInfo, effectiveDate, expiredDate, uid);
    }

    /**
     * 创建V3版本设备密钥
     *
     * @param keyString 密钥字符串
     * @return BaseDevice
     * @throws CodeFormatException
     * @throws JSONException
     */
    private BaseDevice parseV3Key(String keyString, int uid) throws CodeFormatException,
            JSONException {
        String decodeStr = DesJniDeviceUtil.decode(keyString);
        LogUtil.i("decodeStr:******");
        int keyEnd = decodeStr.lastIndexOf(",");
        decodeStr = decodeStr.substring(0, keyEnd);
        LogUtil.i("key:******");
        if (!JsonParser.isValidJson(decodeStr)) {
            LogUtil.i("decodeStr:******");
            throw new ParamException("密钥格式错误!");
        }

        String sn = keyReader.getString2(decodeStr, KEY_SN);

        // M设备：SN最后一位为通道号
        if (LockTypeUtils.detectType(sn) == 4) {
            if (LockTypeUtils.detectType(sn) != 4) {
                throw new ParamException("M设备密钥格式错误!");
            }
            // Unlike parseV3DeviceWithId, this path reads PC for type 4 before splitting off the
            // channel, and builds V4Device without an id.
            int pc = keyReader.getInt2(decodeStr, KEY_PC);
            int channel = Integer.parseInt(sn.substring(sn.length() - 1, sn.length()));
            sn = sn.substring(0, sn.length() - 1);
            long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
            int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
            DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
            if (deviceInfo == null) return null;
            LogUtil.dWithTag("LHYYYYYYYYYY", "----M----LLingMDevice:channel:" + channel + " pc:" + pc);
            return new V4Device(keyString, deviceInfo, effectiveDate, expiredDate, channel, pc, uid);
        }
        // Types other than 4, including type 7, follow the same PC and V5/V3 selection as
        // parseV3DeviceWithId.
        long effectiveDate = keyReader.getLong2(decodeStr, KEY_MD) * 1000L;
        int expiredDate = keyReader.getInt2(decodeStr, KEY_ED);
        int pc = -1;
        // V5设备带PC字段
        if (LockTypeUtils.detectType(sn) == 5) {
            pc = keyReader.getInt2(decodeStr, KEY_PC);
        }
        DeviceInfo2 deviceInfo = DeviceSelector.getInstance().resolve(sn);
        if (deviceInfo == null) return null;

        if (pc == -1) {
            return new V3Device(keyString, deviceInfo, effectiveDate, expiredDate, uid);
        } else {
            LogUtil.dWithTag("LHYYYYYYYYYY", "----V5----LLingV5Device:" + pc);
            return new V5Device(keyString, deviceInfo, effectiveDate, expiredDate, pc);
        }
    }

    @Override
    public BaseDevice createDevice(String key, int uid) {
        // Null or empty keys return null without any parsing or logging.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // The key format alone picks the parser. Every caught failure becomes the same
        // ParamException, so callers cannot tell which step failed, and other runtime exceptions
        // such as NumberFormatException are not caught here.
        try {
            LogUtil.i("createLLingDevice.key1:******");
            boolean isV3Key = DoorProtocolUtils.isV3Key(key);
            LogUtil.d2("createLLingDevice.isV3Key1:" + isV3Key);
            return isV3Key ? parseV3Key(key,uid) : parseV2Device(key);
        } catch (CodeFormatException e1) {
            e1.printStackTrace();
            throw new ParamException("密钥解析错误!");
        } catch (StringIndexOutOfBoundsException eb) {
            eb.printStackTrace();
            throw new ParamException("密钥解析错误");
        } catch (JSONException e3) {
            e3.printStackTrace();
            throw new ParamException("密钥解析错误!");
        } catch (EncodeException e4) {
            e4.printStackTrace();
            throw new ParamException("密钥解析错误!");
        }

    }

    @Override
    public BaseDevice createDevice(String key, String llingId, int uid) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            LogUtil.i("createLLingDevice.key:******");
            boolean isV3Key = DoorProtocolUtils.isV3Key(key);
            LogUtil.d2("createLLingDevice.isV3Key:" + isV3Key);
            // Identical to the two-argument form, except that V3 keys go to parseV3DeviceWithId,
            // which passes llingId into V4Device and NbDevice and also handles type 7.
            return isV3Key ? parseV3DeviceWithId(key, llingId, uid) : parseV2Device(key);
        } catch (CodeFormatException e1) {
            e1.printStackTrace();
            throw new ParamException("密钥解析错误!");
        } catch (StringIndexOutOfBoundsException eb) {
            eb.printStackTrace();
            throw new ParamException("密钥解析错误");
        } catch (JSONException e3) {
            e3.printStackTrace();
            throw new ParamException("密钥解析错误!");
        } catch (EncodeException e4) {
            e4.printStackTrace();
            throw new ParamException("密钥解析错误!");
        }
    }
}
