package com.ralrelia.qr.handler;

import android.content.Context;

import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.section.QrDataBuilder;
import com.talvelio.api.lling.utils.OpenKeyManager;
import com.talvelio.api.lling.utils.time.TimeHelper;

import java.util.List;

/**
 * 门禁二维码
 */
public class QRUtils {
    private static final int MODE_CONFIG = 3;

    /**
     * A standard (V3) QR for the doors of the keys, valid from startDate to endDate (seconds), for
     * the user permission; null when no key parses.
     */
    public static String createDoorControlQR(Context context, String lockPackageName, List<String> v3Keys,
                                             int startDate, int endDate, int maxHour, String permission) {
        List<BaseDevice> devices = new OpenKeyManager(context).parseKeyList(v3Keys, 1);
        if (devices.isEmpty()) {
            return null;
        }
        QrConfig config = new QrConfig(permission, QrConfig.QR_TYPE_DOOR_OFFLINE, 1, endDate - startDate, v3Keys);
        // Category 1: the validity is in seconds and the QR carries its daily window.
        return build(config, devices, startDate * 1000L, 1, 1);
    }

    /**
     * The QR text of one QrConfig in the QrDataBuilder mode, its validity from begin (ms).
     */
    static String build(QrConfig config, List<BaseDevice> devices, long begin, int total, int mode) {
        DeviceInfo info = new DeviceInfo();
        info.setLlId(config.getLlId());
        info.setEncryptStr(config.getEncryptStr());
        info.setCategory(config.getUserType());
        info.setQrType(config.getQrType());
        info.setValidCount(config.getValidCount());
        info.setValidTime(config.getValidTime());
        info.setBeginTime(begin);
        info.setTimestamp(TimeHelper.getDate().getTime());
        info.setTotal(total);
        info.setAuthFloor(config.getAuthFloor());
        info.setAuthFloorList(config.getAuthFloorList());
        info.setBaseFloor(config.getBaseFloor());
        QrDataBuilder data = mode == MODE_CONFIG ? new QrDataBuilder(info, mode) : new QrDataBuilder(info, devices, mode);
        return data.getEncryptedData();
    }
}
