/*
 * Callback that receives a finished scan's results as a raw HashMap.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import java.util.HashMap;

public interface OnScanListener {
    void onScanFinished(HashMap scanResults);
}
