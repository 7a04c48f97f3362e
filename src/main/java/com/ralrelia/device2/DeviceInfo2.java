/*
 * Holds one device's identifiers (fid, mac, serial code, name) plus an integer mode that starts at
 * 1, read and written through plain getters and setters. describe joins the four string fields
 * into "key:value" lines separated by newlines. Mode is left out of that text, and an unset field
 * appears as "null".
 */
package com.ralrelia.device2;

public class DeviceInfo2 {
    private String fid;
    private String mac;
    private String seriCode;
    private String deviceName;
    private int mode = 1;
    public String getFid() {
        return fid;
    }

    public void setMode(int mode){
        this.mode = mode;
    }
    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSeriCode() {
        return seriCode;
    }

    public void setSeriCode(String seriCode) {
        this.seriCode = seriCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getMode(){
        return mode;
    }

    /**
     * StringBuffer.append writes "null" for a null String, so describe can be called before any
     * setter without throwing.
     */
    public String describe() {
        return new StringBuffer()
                .append("fid:").append(fid)
                .append("\nmac:").append(mac)
                .append("\ndeviceName:").append(deviceName)
                .append("\nseriCode:").append(seriCode).toString();
    }
}
