/*
 * Wraps a time request in a Runnable so it can be handed to a thread or executor. syncTime sets up
 * the TimeSync instance with the context, a host, the logging flag, 2000 as timeout and 1000 as
 * delay, then calls requestTime. An IOException is printed and logged, not rethrown.
 */
package com.ralrelia.qr.clock;

import android.content.Context;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.time.TimeSync;

import java.io.IOException;

final class TrueTimeRunnable implements Runnable {
    final Context context;
    final boolean enabled;

    TrueTimeRunnable(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        syncTime();
    }

    public void syncTime(){
        try {
            TimeSync.getInstance().withContext(context)
                    .withHost("time.windows.com")
                    .withLogging(enabled)
                    .withTimeout(2000)
                    .withDelay(1000)
                    .requestTime();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.eWithTag(CodeFormatter.class.getSimpleName(), "Exception when trying to get TrueTime" + e);
        }
    }
}
