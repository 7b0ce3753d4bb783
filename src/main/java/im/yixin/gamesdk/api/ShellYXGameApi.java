/*
 * Implements YXGameApi with no behavior: queries answer false, an empty string or null, and
 * actions do nothing. YXGameApiFactory makes it the delegate in non-main processes, so calls there
 * return these defaults without any plugin.
 */
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

public class ShellYXGameApi implements YXGameApi {

    @Override
    public boolean registerGame() {
        return false;
    }

    @Override
    public void unRegisterGame() {
    }

    @Override
    public boolean sendRequest(BaseReq request) {
        return false;
    }

    @Override
    public String getGameId() {
        return "";
    }

    @Override
    public String getGameSecret() {
        return "";
    }

    @Override
    public Context getApplicationContext() {
        return null;
    }

    @Override
    public boolean isReady() {
        // The factory's isReady checks only that a delegate exists, so it reports true with this
        // shell in place and never calls this method.
        return false;
    }

    @Override
    public void login(Activity activity) {

    }

    @Override
    public void login(Activity activity, String accountId) {

    }

    @Override
    public void logout() {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void exit(Activity activity, YXGameCallbackListener<Boolean> listener) {
        // This is the one method that calls back: it sends code 0 with false, and it skips a null
        // listener.
        if (listener != null) {
            listener.callback(0, false);
        }
    }

    @Override
    public boolean isYXAppInstalled() {
        return false;
    }

    @Override
    public boolean isSupportOauth() {
        return false;
    }

    @Override
    public boolean isSupportCollect() {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler) {
        return false;
    }

    @Override
    public String getToken() {
        return "";
    }

    /**
     * Never calls the listener, so a caller waiting for account info, such as doLogin, gets no
     * result.
     */
    @Override
    public void getAccountInfo(YXGameCallbackListener<GameAccount> listener) throws Exception {

    }

    @Override
    public void registerGameMonitor(YXGameCallbackListener<Void> listener) {

    }

    @Override
    public void unregisterGameMonitor(YXGameCallbackListener<Void> listener) {

    }
}
