/*
 * Holds the settings for one QR code: holder id, code type, allowed uses and validity, user type,
 * floor permissions, a key list and an encryption string. Every shorter constructor fills in
 * defaults and delegates to the ten-argument one. Apart from the two setters, that constructor is
 * the only place fields are assigned.
 */
package com.ralrelia.qr.handler;

import java.util.ArrayList;
import java.util.List;

public class QrConfig {
    public static final int USER_TYPE_OWNER = 0;
    /**
     * 门禁二维码（离线）
     */
    public static final int QR_TYPE_DOOR_OFFLINE = 0;
    /**
     * 门禁二维码（在线）
     */
    public static final int QR_TYPE_DOOR_ONLINE = 1;
    /**
     * Type values are 0 to 3 for door and elevator codes, offline or online, and 8 for the simple
     * type.
     */
    public static final int QR_TYPE_ELEVATOR_OFFLINE = 2;

    public static final int QR_TYPE_ELEVATOR_ONLINE = 3;
    public static final int QR_TYPE_SIMPLE = 8;

    private String llId;
    /**
     * 二维码类型 0->门禁二维码（离线）
     * 1->门禁二维码（在线）
     * 2->电梯二维码（离线）
     * 3->电梯二维码(在线)
     */
    private int qrType;

    /**
     * 二维码有效次数
     */
    private int validCount;
    /**
     * 二维码有效时间
     */
    private int validTime;
    /**
     * 用户类型
     */
    private int userType;
    /**
     * 项目编号
     */
    private int projectId;
    /**
     * 楼层权限
     */
    private List authFloorList;
    /**
     * 权限楼层
     */
    private int authFloor;
    /**
     * 基准楼层
     */
    private int baseFloor;
    /**
     * The caller's list is kept as is, so later changes to it show through getSdkKey. The same
     * holds for authFloorList.
     */
    private List sdkKey;

    /**
     * Set to a fixed string by every constructor that lacks an encryptstr argument. toString
     * leaves it out.
     */
    private String encryptStr;


    /**
     * Mind the argument order. The nine- and ten-argument forms take the user type third, before
     * validcount, while the shorter forms take validcount third.
     */
    public QrConfig(String llid, int qrType, int usertype, int validcount, int validtime, List authFloorList, int authFloor, int baseFloor, List sdkkey) {
        this(llid, qrType, usertype, validcount, validtime, authFloorList, authFloor, baseFloor, sdkkey, "12341234");
    }

    public QrConfig(String llid, int qrType, int usertype, int validcount, int validtime, List authFloorList, int authFloor, int baseFloor, List sdkkey, String encryptstr) {
        this.llId = llid;
        this.qrType = qrType;
        this.validCount = validcount;
        this.validTime = validtime;
        this.authFloorList = authFloorList;
        this.authFloor = authFloor;
        this.baseFloor = baseFloor;
        this.sdkKey = sdkkey;
        this.userType = usertype;
        this.encryptStr = encryptstr;
    }

    /**
     * Uses the owner user type, an empty floor list, and 1 for both authFloor and baseFloor.
     */
    public QrConfig(String llid, int qrType, int validcount, int validtime, List sdkkey) {
        this(llid, qrType, USER_TYPE_OWNER, validcount, validtime, new ArrayList(), 1, 1, sdkkey);
    }

    public QrConfig(String llid, int qrType, int validcount, int validtime, List authFloorList, int authFloor, int baseFloor, List sdkkey) {
        this(llid, qrType, USER_TYPE_OWNER, validcount, validtime, authFloorList, authFloor, baseFloor, sdkkey);
    }

    /**
     * Minimal form: owner, one use, validTime 1000, an empty floor list, and floors 1 and 1.
     */
    public QrConfig(String llid, int qrType, List sdkkey) {
        this(llid, qrType, USER_TYPE_OWNER, 1, 1000, new ArrayList(), 1, 1, sdkkey);
    }

    public int getAuthFloor() {
        return authFloor;
    }

    public List getAuthFloorList() {
        return authFloorList;
    }

    public int getBaseFloor() {
        return baseFloor;
    }

    public String getEncryptStr() {
        return encryptStr;
    }

    public String getLlId() {
        return llId;
    }

    /**
     * No constructor or setter assigns projectId, so this returns 0.
     */
    public int getProjectId() {
        return projectId;
    }

    public int getQrType() {
        return qrType;
    }

    public List getSdkKey() {
        return sdkKey;
    }

    public int getUserType() {
        return userType;
    }

    public int getValidCount() {
        return validCount;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return "QrConfig{" +
                "llId='" + llId + '\'' +
                ", qrType=" + qrType +
                ", validCount=" + validCount +
                ", validTime=" + validTime +
                ", userType=" + userType +
                ", projectId=" + projectId +
                ", authFloorList=" + authFloorList +
                ", authFloor=" + authFloor +
                ", baseFloor=" + baseFloor +
                ", sdkKey=" + sdkKey +
                '}';
    }
}
