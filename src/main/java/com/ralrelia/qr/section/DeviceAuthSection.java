/*
 * Encodes a list of device serial numbers as signed hex differences from one base serial, and
 * parses such a string back into serials. The encoder keeps the last 12 hex characters of every
 * serial and writes one entry per distinct difference, each entry being a one-character length and
 * then the value. It puts the body's length, formatted at width 3, in front of the body. The
 * parsing constructor skips that 3-character header and walks the entries one by one. Both
 * constructors set content, which the Section base carries.
 */
package com.ralrelia.qr.section;

import java.util.ArrayList;
import java.util.List;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.qr.clock.CodeFormatter;

public class DeviceAuthSection extends Section {
    private List<String> devices;
    private String baseSn;
    private StringBuilder body;
    private String countHeader;

    public DeviceAuthSection(String baseSN, List<BaseDevice> devices) {
        LogUtil.i("DeviceAuthSection devices.size=" + devices.size());
        // A serial shorter than 12 characters makes substring throw. Twelve hex digits are at most
        // 48 bits, so the parse below fits in a long.
        this.baseSn = baseSN.substring(baseSN.length() - 12);
        this.devices = new ArrayList<String>();
        for (BaseDevice d : devices) {
            String sn = d.getSnCode();
            sn = sn.substring(sn.length() - 12);
            this.devices.add(sn);
        }
        this.body = new StringBuilder();
        List<Long> exists = new ArrayList<Long>();
        LogUtil.i("Random SN=" + this.baseSn);
        for (String sn : this.devices) {
            LogUtil.i("** SN=" + sn);
            // Example: a base ending 000000000100 and a device ending 0000000000F0 give v = 0xF0 -
            // 0x100 = -16, so the entry is marked negative and stores 16.
            Long v = Long.parseLong(sn, 16) - Long.parseLong(this.baseSn, 16);
            String symbel = "";
            // A device equal to the base has difference 0 and is left out of the body entirely.
            if (v == 0l) {
                continue;
            }
            if (v < 0) {
                symbel = "0";
            }
            // A difference seen before, as from a duplicate serial, is written only once.
            if (!exists.contains(v)) {
                exists.add(v);
            } else {
                continue;
            }

            String val = CodeFormatter.toHex(Math.abs(v));
            // The leading "0" is the sign marker that the parsing constructor checks for.
            val = symbel + val;
            // The parser reads the length as a single hex character and takes exactly that many
            // characters as the value.
            body.append(CodeFormatter.toPaddedHex(val.length(), 1) + val);
        }
        // The header counts the characters of the body, not the number of entries.
        this.countHeader = CodeFormatter.toPaddedHex(body.toString().length(), 3);
        this.content = countHeader + body.toString();
        LogUtil.i("DeviceAuthSection.content=" + this.content);
    }

    /**
     * 解析代码
     */
    public DeviceAuthSection(String baseSN, String authCode) {
        this.devices = new ArrayList<String>();
        // 跳过3位长度头，逐条读取 长度(1位)+差值
        int pos = 3;
        while (pos < authCode.length()) {
            // pos points at an entry's length character. The value follows it directly, and the
            // next entry starts 1 + diff characters further on.
            int diff = Integer.parseInt(authCode.substring(pos, pos + 1), 16);
            String val = authCode.substring(pos + 1, pos + 1 + diff);
            long v = Long.parseLong(val, 16);
            if (val.substring(0, 1).equals("0")) {
                v = v * -1;
            }
            // Only the last 12 characters of baseSN count, as in the encoder.
            v = Long.parseLong(baseSN.substring(baseSN.length() - 12), 16) + v;
            // The result is formatted at width 12 so a decoded serial matches the 12-character
            // suffix used when encoding.
            String sn = CodeFormatter.toPaddedHex(v, 12);
            this.devices.add(sn);
            pos += 1 + diff;
        }
        this.content = authCode;
        content.length();
    }

    public String getBaseSn() {
        return this.baseSn;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public void setBaseSn(String baseSn) {
        this.baseSn = baseSn;
    }

    public void setBody(StringBuilder body) {
        this.body = body;
    }

    public String getCountHeader() {
        return this.countHeader;
    }

    public void setCountHeader(String countHeader) {
        this.countHeader = countHeader;
    }

    public StringBuilder getBody() {
        return this.body;
    }

    public List<String> getDevices() {
        return this.devices;
    }
}
