// Stand-in for the JPush SDK: the service an app declares to keep the push connection alive (see
// JPushInterface). It holds no connection, so binding gives nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
