/*
 * Mutable bean with a getter and a setter for each of its eight fields. No constructor sets them,
 * so ints start at 0 and strings at null until a setter runs.
 */
package com.talvelio.api.statistics;

public class RequestParam {
    /**
     * Nothing here validates values or ties fields together: length and version are stored as
     * given and are not derived from sn, token or signature.
     */
    private int type;
    private long timestamp;
    private String sn;
    private String channel;
    private int version;
    private int length;
    private String token;
    private String signature;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSn() {
        return sn;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getChannel() {
        return channel;
    }

    public String getToken() {
        return token;
    }

    public String getSignature() {
        return signature;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
