// Stand-in for the door SDK's native protocol result (com.talvelio.ddkm, a JNI library that can't
// be had): a door's reply to an open command.
package com.talvelio.ddkm.protocol;

public class OpenDoorResult {
    private final String fid;
    private final int result;

    OpenDoorResult(String fid, int result) {
        this.fid = fid;
        this.result = result;
    }

    public String getfid() {
        return fid;
    }

    /** 0: the door opened. */
    public int getResult() {
        return result;
    }
}
