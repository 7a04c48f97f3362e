/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talvelio.api.lling.bluetooth.BLE;

class LLingNBBLEGattCallback$1 {
}
