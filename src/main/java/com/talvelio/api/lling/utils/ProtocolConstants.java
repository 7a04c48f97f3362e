/*
 * BLE message headers and command ids. The ids reuse 0x01 and 0x02, so an id names a command only
 * together with other context such as the header.
 */
package com.talvelio.api.lling.utils;

public class ProtocolConstants {

    /** 门禁模块蓝牙消息头 */
    public static final String HEADER_AT1 = "AT1";

    /** 独立蓝牙锁消息头 */
    public static final String HEADER_ATC = "ATC";

    public static final byte CMD_ID_CHECK = 0x01;

    public static final byte CMD_ID_SET = 0x01;

    public static final byte CMD_ID_QUERY = 0x02;

    public static final byte CMD_ID_RESULT = 0x01;

    public static final byte CMD_ID_OPEN = 0x02;
}
