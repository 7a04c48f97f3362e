/*
 * Builds a standard authorization block from a DeviceInfo. It holds the millisecond part of the
 * timestamp, the valid count, a zero start and the valid time as the end, formatted as hex at
 * widths 3, 2, 5 and 5 and joined in that order. Content and length are fixed at construction; the
 * setters change only the fields.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

public class MFStandarSection extends Section {
    private String currentTimeMillis;  // 当前时间的毫秒数
    private String validCount;   // 授权次数
    private String startTime;   // 授权开始时间
    private String endTime;   // 授权结束时间

    /**
     * The decimal text of the timestamp from its eleventh digit on is read as milliseconds.
     * Example: 1700000000123 gives "123", which is parsed as decimal 123 and then written as hex
     * at width 3. A timestamp with fewer than 11 digits makes the parse throw.
     */
    public MFStandarSection(DeviceInfo info) {

        // 当前时间毫秒
        currentTimeMillis = CodeFormatter.toPaddedHex(Integer.parseInt(String.valueOf(info.getTimestamp()).substring(10)), 3);
        LogUtil.i("----------MF-----------currentTimeMillis:" + currentTimeMillis);

        // validCount is expected in 0–255 to stay within two digits.
        validCount = CodeFormatter.toPaddedHex(info.getValidCount(), 2);
        LogUtil.i("----------MF-----------validCount:" + validCount);

        // Start is always five zeros; only endTime carries validTime.
        startTime = CodeFormatter.toPaddedHex(0, 5);
        LogUtil.i("----------MF-----------startTime:" + startTime);

        // getValidTime goes in as given, with no unit conversion.
        endTime = CodeFormatter.toPaddedHex(info.getValidTime(), 5);
        LogUtil.i("----------MF-----------endTime:" + endTime);


        StringBuilder mfStandar = new StringBuilder();
        mfStandar.append(currentTimeMillis)
                .append(validCount)
                .append(startTime)
                .append(endTime);

        this.content = mfStandar.toString();
        this.length = mfStandar.toString().length();
    }

    //Getter Setter


    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getValidCount() {
        return validCount;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String describe() {
        return "MFStandarSection{" +
                "currentTimeMillis='" + currentTimeMillis + '\'' +
                ", validCount='" + validCount + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
