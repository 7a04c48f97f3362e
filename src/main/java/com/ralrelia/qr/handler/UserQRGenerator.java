package com.ralrelia.qr.handler;

import android.content.Context;

import com.ralrelia.device2.BaseDevice;
import com.ralrelia.qr.clock.TimeManager;
import com.talvelio.api.cache.Store;
import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.utils.OpenKeyManager;
import com.talvelio.api.lling.utils.time.TimeHelper;

import java.util.List;
import java.util.Map;

/**
 * 用户二维码：created with the door handler on every open.
 */
public class UserQRGenerator {
    private final Context context;

    /** Starts the server clock the QR codes' times come from: the store's setting time_url. */
    public UserQRGenerator(Context context) {
        this.context = context;
        String timeUrl = new Store(context).getString("time_url", null);
        if (timeUrl != null) {
            TimeManager.getInstance().start(timeUrl);
        }
    }

    /**
     * The user's QR for the config's keys, protocol the QrDataBuilder mode, valid from now; the
     * user is the keys' LLing ID, else the first door's serial. Null when no key parses.
     */
    public String createUserQR(LLingOpenDoorConfig config, int protocol) {
        OpenKeyManager keys = new OpenKeyManager(context);
        Map<String, String> ids = config.getKeyAndLLingId();
        List<BaseDevice> devices = ids != null ? keys.parseKeyMap(ids, false, config.getpType())
                : keys.parseKeyArray(config.getOpenKeys(), config.getpType());
        if (devices.isEmpty()) {
            return null;
        }
        String user = ids != null ? ids.get(devices.get(0).getKey()) : devices.get(0).getSnCode();
        QrConfig qr = new QrConfig(user, QrConfig.QR_TYPE_DOOR_OFFLINE, devices);
        return QRUtils.build(qr, devices, TimeHelper.getDate().getTime(), 0, protocol);
    }
}
