package im.yixin.util;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the messenger SDK's checks of the app it runs in.
 */
public class Util {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    public static boolean isApkDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The messenger answers the app at its package's yxapi.YXEntryActivity, so the manifest must
     * declare that activity.
     */
    public static void checkManifest(Context context) {
        String entry = context.getPackageName() + ".yxapi.YXEntryActivity";
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), entry), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("AndroidManifest.xml declares no " + entry);
        }
    }
}
