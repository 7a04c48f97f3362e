package com.talvelio.api.lling.bluetooth;

/**
 * Callback receiving an action code and the related device MAC address.
 */
public interface BleStatusListener{
	public void onStatus(int action, String mac);
}
