package im.yixin.gamesdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import im.yixin.gamesdk.api.ShellYXGameApi;
import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.BaseResp;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the messenger's sign-in plug-in. The messenger app is not here: login(activity)
 * only remembers the activity, since the messenger would ask the player and answer the app's
 * entry activity, which then signs the account in with login(activity, accountId). Monitors hear
 * 1000 when an account signs in and 1001 when it signs out. The other calls answer as
 * ShellYXGameApi does.
 */
public class PluginYXGameApi extends ShellYXGameApi {

    private final Context context;
    private final List<YXGameCallbackListener<Void>> monitors = new CopyOnWriteArrayList<YXGameCallbackListener<Void>>();
    private Activity loginActivity;
    private GameAccount account;

    PluginYXGameApi(Context context) {
        this.context = context;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void login(Activity activity) {
        loginActivity = activity;
    }

    @Override
    public void login(Activity activity, String accountId) {
        account = new GameAccount(accountId, accountId, UUID.randomUUID().toString());
        notifyMonitors(1000);
    }

    @Override
    public void logout() {
        account = null;
        notifyMonitors(1001);
    }

    @Override
    public boolean isLogin() {
        return account != null;
    }

    @Override
    public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler) {
        Object request = intent.getSerializableExtra(BaseReq.EXTRA);
        if (request instanceof BaseReq) {
            handler.onReq((BaseReq) request);
            return true;
        }
        Object response = intent.getSerializableExtra(BaseResp.EXTRA);
        if (response instanceof BaseResp) {
            handler.onResp((BaseResp) response);
            return true;
        }
        return false;
    }

    @Override
    public String getToken() {
        return account == null ? "" : account.getYid();
    }

    @Override
    public void getAccountInfo(YXGameCallbackListener<GameAccount> listener) {
        if (account == null) {
            listener.callback(-1, null);
        } else {
            listener.callback(0, account);
        }
    }

    @Override
    public void registerGameMonitor(YXGameCallbackListener<Void> listener) {
        monitors.add(listener);
    }

    @Override
    public void unregisterGameMonitor(YXGameCallbackListener<Void> listener) {
        monitors.remove(listener);
    }

    private void notifyMonitors(int code) {
        for (YXGameCallbackListener<Void> monitor : monitors) {
            monitor.callback(code, null);
        }
    }
}
