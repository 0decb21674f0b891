/*
 * Application class that runs its setup only in the app's main process. onCreate looks up the
 * current process name. It calls init, which sets up ToastUtil with this context, only when that
 * name equals the package name. Any other process of the app skips the setup.
 */
package com.teltevik.sharehotel;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.comm.library.ui.AppContext;
import com.comm.library.util.Logger;
import com.teltevik.sharehotel.widget.ToastUtil;

import java.util.List;

public class NativeApplication extends AppContext {

    public static boolean paySuccess =false;

    /**
     * Scans the running processes for the entry whose pid matches this one; returns null when the
     * system gives no list or no entry matches.
     */
    private String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    private void init(){
        ToastUtil.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getProcessName(this);
        // A null or empty name skips setup entirely.
        if (!TextUtils.isEmpty(processName)) {
            Logger.info("processName : " + processName);
            if (processName.equals(getPackageName())) {
                Logger.info("getPackageName : " + processName);
                init();
            }
        }
    }
}
