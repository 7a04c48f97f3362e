// Stand-in for the Boxing image picker: what to pick and how many.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode { MULTI_IMG }

    private final Mode mode;
    private int cameraRes;
    private int maxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Kept for a camera tile drawn with this icon; the stand-in's picker has no camera. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
