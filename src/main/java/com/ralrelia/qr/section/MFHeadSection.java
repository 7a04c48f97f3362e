/*
 * Builds a header string from a DeviceInfo, made of version, QR type, customer id, user id,
 * category and the timestamp in seconds, each formatted as hex at a fixed width. The customer and
 * user ids are split out of one hex id string. All pieces are computed first and then concatenated
 * in one fixed order, which sets both content and length. The setters update only the individual
 * fields, not content.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

public class MFHeadSection extends Section {
    private String version;  // 版本
    private String type;   // 云电梯类型
    private String customerIdentify; // 客户标识
    private String userIdentify;  // 用户标识
    private String userType;  // 用户类别
    private String currentTimeSecond; // 当前时间戳


    public MFHeadSection(DeviceInfo info) {
        // getLlId must be hex and longer than 4 characters: the first 4 give the customer id, the
        // rest the user id.
        String userId = info.getLlId();

        // Example: the id "00A1000001F4" gives customer 0xA1 = 161 and user 0x1F4 = 500, which are
        // then formatted at widths 4 and 8. Non-hex characters make the parse throw
        // NumberFormatException.
        customerIdentify = CodeFormatter.toPaddedHex(Integer.parseInt(userId.substring(0, 4), 16), 4);
        LogUtil.i("----------MF-----------customerIdentify:" + customerIdentify);

        // The user id is parsed as a long, so values beyond the int range still parse.
        userIdentify = CodeFormatter.toPaddedHex(Long.parseLong(userId.substring(4), 16), 8);
        LogUtil.i("----------MF-----------userIdentify:" + userIdentify);
        // One hex digit each, so version and qrType are expected in 0–15.
        version = CodeFormatter.toPaddedHex(info.getVersion(), 1);
        LogUtil.i("----------MF-----------version:" + version);
        type = CodeFormatter.toPaddedHex(info.getQrType(), 1);
        LogUtil.i("----------MF-----------type:" + type);
        // getTimestamp is divided by 1000, so it is treated as milliseconds and written as whole
        // seconds at width 8.
        currentTimeSecond = CodeFormatter.toPaddedHex(info.getTimestamp() / 1000, 8);
        LogUtil.i("----------MF-----------currentTimeSecond:" + currentTimeSecond);
        userType = CodeFormatter.toPaddedHex(info.getCategory(), 1);
        LogUtil.i("----------MF-----------userType:" + userType);
        StringBuilder mf = new StringBuilder();
        // The output order is version, type, customer, user, category, seconds. With the requested
        // widths 1+1+4+8+1+8 this gives 23 characters when each formatted value has its requested
        // width.
        mf.append(version).append(type).append(customerIdentify).append(userIdentify)
                .append(userType).append(currentTimeSecond);

        this.content = mf.toString();
        this.length = mf.toString().length();
    }

    //Getter Setter


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomerIdentify() {
        return customerIdentify;
    }

    public void setCustomerIdentify(String customerIdentify) {
        this.customerIdentify = customerIdentify;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCurrentTimeSecond() {
        return currentTimeSecond;
    }

    public void setCurrentTimeSecond(String currentTimeSecond) {
        this.currentTimeSecond = currentTimeSecond;
    }


    public String describe() {
        return "MFHeadSection{" +
                "version='" + version + '\'' +
                ", type='" + type + '\'' +
                ", customerIdentify='" + customerIdentify + '\'' +
                ", userIdentify='" + userIdentify + '\'' +
                ", userType='" + userType + '\'' +
                ", currentTimeSecond='" + currentTimeSecond + '\'' +
                '}';
    }
}
