package im.yixin.open.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import im.yixin.open.sdk.channel.YXMessageProtocol;

/**
 * Stand-in for the open SDK's receiver of the messenger's start broadcast: the app registers with
 * the id that getAppId gives, then onAfterYixinStart hears what the broadcast carried.
 */
public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_YIXIN_START = "im.yixin.open.sdk.action.YIXIN_START";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_YIXIN_START.equals(intent.getAction())) {
            return;
        }
        String appId = getAppId(context);
        Log.i("YXAPIBaseBroadcastReceiver", "registered app " + appId + " for " + context.getPackageName());
        onAfterYixinStart(new YXMessageProtocol(appId, intent.getExtras()));
    }

    protected abstract String getAppId(Context context);

    protected abstract void onAfterYixinStart(YXMessageProtocol protocol);
}
