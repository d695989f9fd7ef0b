// Stand-in for JCore 2.x (cn.jpush.android.service.JCommonService): the service JCore binds to; no push connection
// runs here, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
}
