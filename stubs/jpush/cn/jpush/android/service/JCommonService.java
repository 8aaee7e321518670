// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry here serves: the service the app must
// subclass and declare; the stand-in keeps no connection, so it binds nothing.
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
