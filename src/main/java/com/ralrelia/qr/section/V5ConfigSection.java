/*
 * Builds the V5 config section once, in the constructor, as fixed-width numeric fields from
 * CodeFormatter.formatNumber. In order, these are subType (2), category (2), space (2), start
 * minute (7), duration in minutes (7), current time in milliseconds (11), then a 4-character tail.
 * The tail is "0000" unless mode is 1, in which case it holds the two-digit begin and end space
 * values. The setters change individual fields but never rebuild content or length.
 */
package com.ralrelia.qr.section;

import android.util.Log;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.time.ServerTime;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

public class V5ConfigSection extends Section {
	private String versionCode;
	private String deviceCode;
	private String validCount;
	private String beginTime;
	private String endTime;
	private String timeStamp;
	private String colorCode = "FFFFFF";
	private int mode = 0;
	private int zone;
	private int defaultFlag = 1;
	private String headSpace = "0000";
	private String extraInfo;
	
	private String startFlag;
	private String endFlag;
	
	private int    limit;

    private String ruleCode;

    private String currentTime;


    /**
     * zoneId, lang and priority, and the second reading of the clock, are kept in zone, startFlag,
     * endFlag and currentTime but do not enter content.
     */
    public V5ConfigSection(int subType, int category, int zoneId, long updTime, int count, int space, int lang, int priority, int mode){
        this.versionCode = CodeFormatter.formatNumber(subType, 2);
        this.deviceCode = CodeFormatter.formatNumber(category, 2);
        this.zone = zoneId;
        // count is in minutes, or in seconds when mode is 1
        long deadline = (count * 60 * 1000L);
        if (mode == 1) {
            deadline = (count * 1000L);
        }
        // Server time is used when ServerTime is initialized, otherwise the device clock.
        // currentTime below reads the clock again, so it can differ slightly from timeStamp.
        long curTime = ServerTime.isInitialized() ? ServerTime.getCurrentDate().getTime() : System.currentTimeMillis();

        // updTime is a millisecond time, truncated here to whole minutes.
        beginTime = CodeFormatter.formatNumber(updTime / (60 * 1000), 7);
        LogUtil.dWithTag("LHYYYYYYYYYY","---V5----beginTime:" + beginTime + " size:" + beginTime.length());
        // Example: count 20 in mode 0 gives 1,200,000 ms and an end value of 20. Count 90 in mode
        // 1 gives 90,000 ms, which integer division truncates to 1 minute.
        endTime = CodeFormatter.formatNumber(deadline / (60 * 1000), 7);
        LogUtil.dWithTag("LHYYYYYYYYYY","---V5----endTime:" + endTime + " size:" + endTime.length());
        timeStamp = CodeFormatter.formatNumber(curTime, 11);
        LogUtil.dWithTag("LHYYYYYYYYYY","---V5----timeStamp:" + timeStamp + " size:" + timeStamp.length());

        // The validCount field holds the space argument, not count.
        validCount = CodeFormatter.formatNumber(space, 2);
        LogUtil.dWithTag("LHYYYYYYYYYY","---V5----validCount:" + validCount + " size:" + validCount.length());

        Log.i(V5ConfigSection.class.getSimpleName(), "V5时间初始化:" + ServerTime.isInitialized() + " 时间:" + (ServerTime.isInitialized() ? ServerTime.getCurrentDate().getTime() : System.currentTimeMillis()));
        this.currentTime = CodeFormatter.formatNumber(ServerTime.isInitialized() ? ServerTime.getCurrentDate().getTime() : System.currentTimeMillis(), 11);

        this.startFlag = CodeFormatter.formatNumber(lang, 1);
        this.endFlag = CodeFormatter.formatNumber(priority, 1);

        StringBuilder sb = new StringBuilder();
        sb.append(versionCode);
        sb.append(deviceCode);
        sb.append(validCount);
        sb.append(beginTime);
        sb.append(endTime);
        sb.append(timeStamp);

        // Mode 1 appends begin and end space values computed from updTime and the raw count; mode
        // 0 and every other mode append headSpace.
        switch (mode) {
            case 0: {
                sb.append(headSpace);
                LogUtil.dWithTag("LHYYYYYYYYYY","---V5----headspace:" + headSpace + " size:" + headSpace.length());
                break;
            }
            case 1: {
                int beginSpace = CodeFormatter.beginSpaceOf(updTime);
                int endSpace = CodeFormatter.endSpaceOf(count);
                String beginSpaceStr = CodeFormatter.formatNumber(beginSpace, 2);
                String endSpaceStr = CodeFormatter.formatNumber(endSpace,2);
                sb.append(beginSpaceStr);
                LogUtil.dWithTag("LHYYYYYYYYYY","---V5----beginSpace:" + beginSpaceStr + " size:" + beginSpaceStr.length());
                sb.append(endSpaceStr);
                LogUtil.dWithTag("LHYYYYYYYYYY","---V5----endSpace:" + endSpaceStr + " size:" + endSpaceStr.length());
                break;
            }
            default:{
                sb.append(headSpace);
                break;
            }
        }

        this.content = sb.toString();
        LogUtil.i("ConfigSection.content=" + this.content);
        LogUtil.i("ConfigSection.len=" + this.length);

        this.length = this.content.length();
    }

    /**
     * Maps DeviceInfo onto the parameters by position: type to subType, subtype to zoneId,
     * beginTime to updTime, validTime to count and validCount to space. lang is fixed at 0, count
     * goes to priority, and limit selects the mode.
     */
    public V5ConfigSection(DeviceInfo device) {
        this(device.getType(), device.getCategory(), device.getSubtype(),
                device.getBeginTime(), device.getValidTime(), device.getValidCount(),
                0, device.getCount(), device.getLimit());
    }

	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * Fields changed through these setters are not written back into content.
	 */
	public void setZone(int zone) {
		this.zone = zone;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public int getZone() {
		return zone;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getBeginTime() {
		return beginTime;
	}

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setValidCount(String validCount) {
		this.validCount = validCount;
	}

	public String getValidCount() {
		return validCount;
	}

	public String getStartFlag() {
		return startFlag;
	}

	public void setStartFlag(String startFlag) {
		this.startFlag = startFlag;
	}

	public String getEndFlag() {
		return endFlag;
	}

	public void setEndFlag(String endFlag) {
		this.endFlag = endFlag;
	}

    public int getLimit() {
        return limit;
    }

}
