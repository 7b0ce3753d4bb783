/*
 * Declares the game SDK calls the adapter relies on: registration, login and logout, exit, intent
 * handling, token and account info, and monitor listeners. Results that arrive later come through
 * YXGameCallbackListener as a code plus a value.
 */
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

/**
 * The game SDK's api: YXGameApiFactory hands it out, the loaded plug-in implements it, and
 * ShellYXGameApi answers outside the main process.
 */
public interface YXGameApi {

    boolean registerGame();

    void unRegisterGame();

    boolean sendRequest(BaseReq request);

    String getGameId();

    String getGameSecret();

    Context getApplicationContext();

    boolean isReady();

    void login(Activity activity);

    void login(Activity activity, String accountId);

    void logout();

    boolean isLogin();

    void exit(Activity activity, YXGameCallbackListener<Boolean> listener);

    boolean isYXAppInstalled();

    boolean isSupportOauth();

    boolean isSupportCollect();

    /**
     * BaseYXGameEntryActivity passes its start intent and itself here in onCreate.
     */
    boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler);

    String getToken();

    /**
     * The only call that declares a checked exception, so callers must catch or pass on Exception.
     */
    void getAccountInfo(YXGameCallbackListener<GameAccount> listener) throws Exception;

    void registerGameMonitor(YXGameCallbackListener<Void> listener);

    void unregisterGameMonitor(YXGameCallbackListener<Void> listener);
}
