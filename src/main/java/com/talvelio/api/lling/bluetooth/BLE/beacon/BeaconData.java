/*
 * Holds the three byte arrays of one beacon broadcast, a 16-byte id, a 2-byte major and a 2-byte
 * minor as filled by BeaconUtils.packBeaconData, and renders them as dash-separated hex for
 * logging. The setters store the given array references as they are.
 */
package com.talvelio.api.lling.bluetooth.BLE.beacon;

public class BeaconData {
    private byte[] uidData;
    private byte[] majorData;
    private byte[] minorData;

    public byte[] getMajorData() {
        return majorData;
    }

    public byte[] getMinorData() {
        return minorData;
    }

    public byte[] getUidData() {
        return uidData;
    }

    public void setMajorData(byte[] majorData) {
        this.majorData = majorData;
    }

    public void setMinorData(byte[] minorData) {
        this.minorData = minorData;
    }

    public void setUidData(byte[] uidData) {
        this.uidData = uidData;
    }
    public String getHexString(byte[] b) {
        char[]hexArray={'0','1','2','3','4','5','6','7','8','9','A','B',
                'C','D','E','F'};
        // A null array yields the text "null", so toString still works before every setter has
        // run.
        if(b==null) return "null";
        StringBuilder stringBuilder = new StringBuilder("");
        for(int i=0;i<b.length;i++)
        {
            // Masking with 0xF0 before the shift stops a negative byte from sign-extending into a
            // negative index. For example, byte 0xA5 gives 'A' then '5', so {0xA5, 0x01} prints as
            // "(0x) A5-01".
            stringBuilder.append(hexArray[(b[i]&0xF0)>>4]);
            stringBuilder.append(hexArray[b[i]&0x0F]);

            if(i!=b.length-1)
            {
                stringBuilder.append('-');
            }
        }
        return "(0x) "+stringBuilder.toString().trim();
    }
    @Override
    public String toString() {
        return "BeaconData{" +
                "uidData=" + getHexString(uidData) +
                ", majorData=" + getHexString(majorData) +
                ", minorData=" + getHexString(minorData) +
                '}';
    }
}
