/*
 * Encodes, and parses back, a fixed-layout configuration string for one device. The layout is a
 * one-character header built from three binary flags, the last 12 characters of a random serial,
 * the begin minute, the valid time, the valid count, auth type and level, an 11-wide clock reading
 * and a 4-character tail. The main constructor formats each field as hex and concatenates them,
 * and the DeviceInfo constructor only maps getters onto its parameters. The String constructor
 * cuts the same layout back into string fields at fixed offsets. The setters change single fields
 * without rebuilding content.
 */
package com.ralrelia.qr.section;

import android.util.Log;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.time.TimeHelper;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

public class V3ConfigSection extends Section {
    private int deviceIndex;
    private int groupNo;//组
    private int typeNo;//类型号
    private String randomSn;//随机的SN数据 12位
    private int mark;//设备标志
    private String beginTime;//授权起始时间 7位
    private String validTime;//有效时长 3位
    private String validCount;//有效次数
    private String authType;    //认证方式
    private String authLevel;   //认证方式等级
    private String timeIdentify;//授权时间
    /**
     * Written as the tail for every category except 1. The parsing constructor overwrites it with
     * whatever the last four characters of the layout hold.
     */
    private String headspace = "FFFF";
    private String tail = "FFFFFF";
    private int start = 0;
    private int end = 1;

    public V3ConfigSection(int deviceIndex, int groupNo, int typeNo, String randomSn,
                           long beginTime, int validTime, int validCount, int authType, int authLevel, int category) {
        this.deviceIndex = deviceIndex;
        this.groupNo = groupNo;
        this.typeNo = typeNo;
        this.randomSn = randomSn;

        // Milliseconds become whole minutes before formatting at width 7; for example, 120,000 ms
        // gives 2.
        this.beginTime = CodeFormatter.toPaddedHex(beginTime / 60000L, 7);
        LogUtil.dWithTag("LHYYYYYYYYYY", "-------beginTime:" + this.beginTime + " size:" + this.beginTime.length() + " timestamp:" + beginTime + " ");
        // Only category 1 divides validTime by 60, so 7200 becomes 120. Category 0 and every other
        // value keep validTime as given.
        if (category != 0) {
            if (category != 1) {
                this.validTime = CodeFormatter.toPaddedHex(validTime, 3);
            } else {
                this.validTime = CodeFormatter.toPaddedHex(validTime / 60, 3);
            }
        } else {
            this.validTime = CodeFormatter.toPaddedHex(validTime, 3);
        }
        LogUtil.dWithTag("LHYYYYYYYYYY", "-------validTime:" + this.validTime + " size:" + this.validTime.length());

        this.validCount = CodeFormatter.toPaddedHex(validCount, 2);

        LogUtil.dWithTag("LHYYYYYYYYYY", "-------validCount:" + this.validCount + " size:" + this.validCount.length());

        Log.i(V3ConfigSection.class.getSimpleName(), "V3时间初始化:" + TimeHelper.isInitialized() + " 时间:" + (TimeHelper.isInitialized() ? TimeHelper.getDate().getTime() : System.currentTimeMillis()));
        // Uses the same clock choice as the log line above: TimeHelper when it is initialized,
        // otherwise the system clock, in milliseconds.
        this.timeIdentify = CodeFormatter.toPaddedHex(TimeHelper.isInitialized() ? TimeHelper.getDate().getTime() : System.currentTimeMillis(), 11);
        this.authType = CodeFormatter.toPaddedHex(authType, 1);
        this.authLevel = CodeFormatter.toPaddedHex(authLevel, 1);
        StringBuilder sb = new StringBuilder();
        // "0" followed by the three ints is read as a binary number, so each must be 0 or 1 or
        // valueOf throws. Example: deviceIndex 1, groupNo 0 and typeNo 1 give "0101" = 5, one hex
        // character.
        sb.append(CodeFormatter.toPaddedHex(Integer.valueOf("0" + this.deviceIndex + this.groupNo + this.typeNo, 2).intValue(), 1));
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------randomSN1:" + this.randomSn + " size:" + this.randomSn.length());
        // randomSn needs at least 12 characters, and only its last 12 are written.
        sb.append(this.randomSn.substring(this.randomSn.length() - 12));
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------randomSN:" + this.randomSn.substring(this.randomSn.length() - 12) + " size:" + this.randomSn.substring(this.randomSn.length() - 12).length());
        sb.append(this.beginTime);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------beginTime:" + this.beginTime + " size:" + this.beginTime.length());
        sb.append(this.validTime);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------validTime:" + this.validTime + " size:" + this.validTime.length());
        sb.append(this.validCount);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------validCount:" + this.validCount + " size:" + this.validCount.length());
        sb.append(this.authType);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------authType:" + this.authType + " size:" + this.authType.length());
        sb.append(this.authLevel);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------authLevel:" + this.authLevel + " size:" + this.authLevel.length());
        sb.append(this.timeIdentify);
        LogUtil.iWithTag("LHYYYYYYYYYY", "-------timeIdentify:" + this.timeIdentify + " size:" + this.timeIdentify.length());

        // 类别1追加起止时段，其余追加占位符
        if (category != 0) {
            if (category != 1) {
                sb.append(this.headspace);
            } else {
                // For category 1 the tail is two 2-wide spans. They are derived from the raw
                // millisecond beginTime and from validTime as passed in, not from the minutes or
                // the divided value written above.
                int beginSpace = CodeFormatter.beginSpace(beginTime);
                int endSpace = CodeFormatter.endSpace(validTime);
                String s = CodeFormatter.toPaddedHex(beginSpace, 2);
                String e = CodeFormatter.toPaddedHex(endSpace, 2);
                sb.append(s);
                LogUtil.dWithTag("LHYYYYYYYYYY", "-------beginSpace:" + s + " size:" + s.length());
                sb.append(e);
                LogUtil.dWithTag("LHYYYYYYYYYY", "-------endSpace:" + e + " size:" + e.length());
            }
        } else {
            // Category 0 ends in the literal "FFFF" placeholder, the same as every category other
            // than 1.
            sb.append(this.headspace);
            LogUtil.dWithTag("LHYYYYYYYYYY", "-------headspace:" + this.headspace + " size:" + this.headspace.length());
        }


        this.content = sb.toString();
        LogUtil.i("ConfigSection.content=" + this.content);
        LogUtil.i("ConfigSection.len=" + this.length);
        // length is taken only after content is built. The log line just before it therefore shows
        // the earlier value.
        this.length = this.content.length();
    }

    /**
     * Maps type to deviceIndex, category to groupNo and subtype to typeNo. beginTime, validTime
     * and validCount pass straight through, and auth type is fixed at 0. count becomes authLevel,
     * and total becomes the category that chooses the validTime and tail branches.
     */
    public V3ConfigSection(DeviceInfo device, String randomSN) {
        this(
                device.getType(),
                device.getCategory(),
                device.getSubtype(),
                randomSN,
                device.getBeginTime(),
                device.getValidTime(),
                device.getValidCount(),
                0,
                device.getCount(),
                device.getTotal()
        );

    }

    /**
     * 解析生成的二维码
     */
    public V3ConfigSection(String content) {
        // content needs at least 42 characters or substring throws; fields outside the layout keep
        // their defaults.
        this.content = content;
        this.length = this.content.length();
        // The first character is expanded to four binary digits. Digit 0 is the encoder's leading
        // "0" and is skipped; digits 1 to 3 become deviceIndex, groupNo and typeNo. If hexToBinary
        // returns null, these three keep 0.
        String header = content.substring(0, 1);
        header = CodeFormatter.hexToBinary(header, 4);
        if (header != null) {
            this.deviceIndex = Integer.valueOf(header.substring(1, 2));
            this.groupNo = Integer.valueOf(header.substring(2, 3));
            this.typeNo = Integer.valueOf(header.substring(3));
        }
        // The offsets follow the encoder widths 1+12+7+3+2+1+1+11+4 = 42. All fields stay as hex
        // text rather than numbers. For category 1 the last four characters hold the two spans
        // instead of "FFFF".
        this.randomSn = content.substring(1, 13);
        this.beginTime = content.substring(13, 20);
        this.validTime = content.substring(20, 23);
        this.validCount = content.substring(23, 25);
        this.authType = content.substring(25, 26);
        this.authLevel = content.substring(26, 27);
        this.timeIdentify = content.substring(27, 38);
        this.headspace = content.substring(38, 42);
    }

    public int getDeviceIndex() {
        return this.deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setRandomSn(String sn) {
        this.randomSn = sn;
    }

    public int getGroupNo() {
        return this.groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getTypeNo() {
        return this.typeNo;
    }

    public void setTypeNo(int typeNo) {
        this.typeNo = typeNo;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getRandomSn() {
        return this.randomSn;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }

    public String getBeginTime() {
        return this.beginTime;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getValidTime() {
        return this.validTime;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public String getValidCount() {
        return this.validCount;
    }

    public String getAuthType() {
        return this.authType;
    }

    public String getAuthLevel() {
        return this.authLevel;
    }

    public int getMark() {
        return this.mark;
    }
}
