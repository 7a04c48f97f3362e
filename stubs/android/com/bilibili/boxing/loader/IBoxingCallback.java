// Stand-in for the Boxing image picker: told when a full image has loaded or failed.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
