/*
 * Turns a device list into an easy-id string. Each device is cast to V4Device, the list becomes
 * one easy-id string, and that string is re-encoded with toEasyIds to form the section content and
 * its length.
 */
package com.ralrelia.qr.section;

import java.util.ArrayList;
import java.util.List;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.V4Device;
import com.ralrelia.qr.clock.CodeFormatter;

public class MFListSection extends Section {
    private String easyIds;

    public MFListSection(List<BaseDevice> devices) {
        List<V4Device> v4Devices = new ArrayList<>();
        for (BaseDevice d : devices) {
            // A device that is not a V4Device makes this cast throw ClassCastException.
            V4Device v4Device = (V4Device) d;
            v4Devices.add(v4Device);
        }
        String easyId = CodeFormatter.toEasyId(v4Devices);
        LogUtil.i("----------MF-----------easyId:" + easyId + " size:" + easyId.length());
        easyIds = CodeFormatter.toEasyIds(easyId);
        LogUtil.i("----------MF-----------easyIds:" + easyIds + " size:" + easyIds.length());
        this.content = easyIds;
        this.length = content.length();
    }

}
