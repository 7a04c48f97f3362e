/*
 * Chooses a serial decoder by the serial's length and returns what that decoder produces, or null
 * for any other length.
 */
package com.ralrelia.device;

import com.talvelio.api.lling.utils.LockTypeUtils;
import com.ralrelia.device2.DeviceInfo2;

/**
 * 描述:按SN长度选择解码器解析设备信息
 */
public class DeviceSelector {

    private static DeviceSelector INSTANCE = new DeviceSelector();

    private DeviceSelector() {
    }

    public static DeviceSelector getInstance() {
        return INSTANCE;
    }

    public DeviceInfo2 resolve(String serial) throws CodeFormatException {

        SerialDecoder decoder = null;
        // Lengths 9 and 11 each map to one decoder. Length 13 is split further by
        // LockTypeUtils.detectType, with type 5 taking the alternate plain decoder. Any unlisted
        // length leaves decoder null, and resolve returns null rather than throwing, so callers
        // must check.
        switch (serial.length()) {
            case 9:
                decoder = new PrefixMacDecoder();
                break;
            case 11:
                decoder = new ListMacDecoder();
                break;
            case 13:
                int type = LockTypeUtils.detectType(serial);
                if (type == 5) {
                    decoder = new PlainMacDecoderAlt();
                } else {
                    decoder = new PlainMacDecoder();
                }
                break;
        }

        if (decoder != null) {
            return decoder.decodeSerial(serial);
        }

        return null;
    }
}
