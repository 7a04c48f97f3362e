/*
 * Holds one BLE message as header text, a one-byte id, a one-byte body length, the body bytes and
 * a one-byte check code, with getters, setters and a log formatter.
 */
package com.talvelio.api.lling.utils;

import java.util.Arrays;

/**
 * BLE消息体
 */

public class BleMessage {
    private String msgHead;
    private byte msgId;
    private byte msgBodyLen;
    private byte[] msgBody;
    private byte msgCheckCode;

    /**
     * 生成指令
     */
    public BleMessage(String msgHead, byte msgId, byte msgBodyLen, byte[] msgBody, byte msgCheckCode) {
        // Values are stored as given. Nothing checks that msgBodyLen equals msgBody.length or that
        // msgCheckCode matches the body. The body array is kept by reference, so later changes to
        // the caller's array show through here.
        this.msgHead = msgHead;
        this.msgId = msgId;
        this.msgBodyLen = msgBodyLen;
        this.msgBody = msgBody;
        this.msgCheckCode = msgCheckCode;
    }

    public String getMsgHead() {
        return msgHead;
    }

    public void setMsgId(byte msgId) {
        this.msgId = msgId;
    }

    public void setMsgHead(String msgHead) {
        this.msgHead = msgHead;
    }

    public void setMsgBody(byte[] msgBody) {
        this.msgBody = msgBody;
    }

    public byte getMsgId() {
        return msgId;
    }

    public void setMsgBodyLen(byte msgBodyLen) {
        this.msgBodyLen = msgBodyLen;
    }

    public byte getMsgBodyLen() {
        return msgBodyLen;
    }

    public void setMsgCheckCode(byte msgCheckCode) {
        this.msgCheckCode = msgCheckCode;
    }

    public byte[] getMsgBody() {
        return msgBody;
    }

    public byte getMsgCheckCode() {
        return msgCheckCode;
    }

    /**
     * Bytes print as signed decimals, so 0xFF appears as -1, and a body length above 127 shows as
     * negative.
     */
    public String toLogString() {
        return "BLEMessage{" +
                "msgHead='" + msgHead + '\'' +
                ", msgID=" + msgId +
                ", msgBodyLen=" + msgBodyLen +
                ", msgBody=" + Arrays.toString(msgBody) +
                ", msgCheckCode=" + msgCheckCode +
                '}';
    }
}
