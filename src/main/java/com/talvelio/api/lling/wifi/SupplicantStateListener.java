/*
 * Passes every broadcast it receives to SupplicantWifiHelper.handleSupplicantState.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.Intent;

class SupplicantStateListener implements WifiReceiverListener {
    final SupplicantWifiHelper owner;

    SupplicantStateListener(SupplicantWifiHelper helper) {
        owner = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.handleSupplicantState(intent);
    }

}
