/*
 * Builds a fixed-order configuration string from a category, a start time, a time span, a flag
 * count and a subtype, formatted as hex at widths 2, 9, 9, 2 and 2, plus an 11-wide clock reading
 * and eight literal zeros. The DeviceInfo constructor only maps fields onto the main constructor's
 * parameters. The setters change single fields; content and length keep the value built at
 * construction.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.time.TimeHelper;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

public class MConfigSection extends Section {
    private String userType;//用户类型
    private String beginTime;
    private String validTime;
    private String endTime;//结束时间戳
    private String timeStamp;
    private String validCount;
    private String whiteSpace = "00000000";
    private String version;

    public MConfigSection(int category, long updateTime, int status, int flags, int subtype) {
        this.userType = CodeFormatter.toPaddedHex(category, 2);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----userType:" + userType + " size:" + this.userType.length());
        // updateTime arrives in milliseconds. beginTime and endTime are stored in whole seconds,
        // while timeStamp below stays in milliseconds.
        long sTime = updateTime/1000;
        beginTime = CodeFormatter.toPaddedHex(sTime, 9);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----beginTime:" + this.beginTime + " size:" + this.beginTime.length());
        // status is added in seconds. Example: updateTime 1,700,000,000,123 gives sTime
        // 1,700,000,000, and with status 3600 endTime encodes 1,700,003,600.
        endTime = CodeFormatter.toPaddedHex(status + sTime, 9);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----endTime:" + this.endTime + " size:" + this.endTime.length());
        // Uses the TimeHelper clock once it has been initialized and falls back to the system
        // clock otherwise.
        timeStamp = CodeFormatter.toPaddedHex(TimeHelper.isInitialized() ? TimeHelper.getDate().getTime() : System.currentTimeMillis(), 11);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----timeStamp:" + timeStamp + " size:" + this.timeStamp.length());
        validCount = CodeFormatter.toPaddedHex(flags, 2);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----validCount:" + this.validCount + " size:" + this.validCount.length());
        version = CodeFormatter.toPaddedHex(subtype, 2);
        LogUtil.iWithTag("LHYYYYYYYYYY", "---M----version:" + version + " size:" + this.version.length());
        // The output order is not the order the fields are computed in: validCount comes right
        // after userType, and version comes after the timestamp.
        this.content = userType + validCount + beginTime + endTime + timeStamp + version + whiteSpace;
        length = this.content.length();
        LogUtil.i("ConfigSection.content=" + this.content);
        LogUtil.i("ConfigSection.len=" + this.length);
    }

    public MConfigSection(DeviceInfo info) {
        // The constructor takes validTime as status, the span added to beginTime, validCount as flags
        // and the version as subtype.
        this(
                info.getCategory(),
                info.getBeginTime(),
                info.getValidTime(),
                info.getValidCount(),
                info.getVersion()
        );
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getValidCount() {
        return validCount;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }

    public String getWhiteSpace() {
        return whiteSpace;
    }

    public void setWhiteSpace(String whiteSpace) {
        this.whiteSpace = whiteSpace;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Neither constructor assigns validTime, so it prints as null unless setValidTime was called.
     */
    public String describe() {
        return "MConfigSection{" +
                "userType='" + userType + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", validTime='" + validTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", validCount='" + validCount + '\'' +
                ", whiteSpace='" + whiteSpace + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
