/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService (JPush/JCore is not served here).
 * The Service base class the app's PushService extends. There is no push channel here: the service
 * does nothing and cannot be bound.
 */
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
