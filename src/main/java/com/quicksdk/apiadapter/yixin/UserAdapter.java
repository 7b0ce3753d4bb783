/*
 * Connects QuickSDK's user functions to the Yixin game API held by SdkAdapter. login and logout
 * only start the Yixin calls, and the public result methods turn outcomes into QuickSDK notifier
 * callbacks. One shared instance keeps the current UserInfo, which is built when a login or
 * account switch succeeds and cleared when a logout succeeds. login stores the activity so that
 * doLogin, which fetches the account asynchronously, can hand it to loginSuccessed. Every direct
 * notifier call is skipped when that notifier is null.
 */
package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.SendAuthToYX;

public class UserAdapter implements IUserAdapter {

    /**
     * Null until a login or switch succeeds and again after logoutSuccessed, so getUserInfo
     * returns null while logged out.
     */
    private UserInfo userInfo = null;
    private String tag = ActivityAdapter.logTag;
    /**
     * Written by login and read by doLogin's callback; if doLogin runs before any login,
     * loginSuccessed receives a null activity.
     */
    Activity activity = null;

    /**
     * The JVM initializes the holder class on first access, so the instance is created lazily and
     * exactly once, even when several threads make the first call.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private static class AdapterHolder {
        private static UserAdapter instance = new UserAdapter();
    }

    @Override
    public UserInfo getUserInfo(Activity act) {
        return this.userInfo;
    }

    @Override
    public void login(Activity act) {
        Log.d(tag, "login");
        activity = act;
        //登录功能实现
        try {
            SendAuthToYX.Req req = new SendAuthToYX.Req();
            req.state = "state";
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scope = "follow_public_account";
            req.redirectUrl = "https://open.yixin.im/resource/oauth2_callback.html";
            // Returns without a result; the outcome must be reported afterwards through
            // loginSuccessed, loginFailed or loginCanceled, as doLogin does.
            SdkAdapter.getInstance().getmYXGameApi().login(act);


        } catch (Exception ex) {
            // Errors are logged under the LOGIN node before the failure is reported.
            ExCollector.reportError(ex, ExNode.LOGIN);
            //如果因为异常导致无法回调，需要手动添加
            loginFailed(ex);
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        //登录取消回调
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void loginFailed(String content) {
        Log.e(tag, "login failed content：" + content);
        //登录失败回调
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // A null content becomes an empty string, and the second argument is always empty.
            QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void loginFailed(Throwable ex) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(ex);
        //失败处理
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // Unlike the String overload, the message goes through unchanged and may be null; a
            // null ex would throw on getMessage.
            QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void loginSuccessed(Activity act, String uid, String username, String sessionId) {
        Log.d(tag, "login successed");
        //登录成功获取uid, username, 以及 session
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(sessionId);
        // The notifier is not called here but handed to Connect with the user info, and it may be
        // null.
        Connect.getInstance().login(act, userInfo, QuickSDK.getInstance().getLoginNotifier());
    }

    @Override
    public void logout(Activity act) {
        Log.d(tag, "logout");
        try {
            // A normal logout reports nothing here; logoutSuccessed or logoutFailed must be called
            // separately.
            SdkAdapter.getInstance().getmYXGameApi().logout();

        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGOUT);
            //如果因为异常导致无法回调，需要手动添加
            logoutFailed(ex);
        }
    }

    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);
        //注销失败回调
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void logoutFailed(Throwable ex) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(ex);
        //失败处理
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Cleared before notifying, so a listener that calls getUserInfo already gets null.
        this.userInfo = null;
        //注销成功
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public void setGameRoleInfo(Activity act, GameRoleInfo info, boolean online) {
        Log.d(tag, "setGameRoleInfo");
        CheckGameRoleInfo.setGameRoleInfo(info);
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        //取消账号切换回调
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void switchAccountFailed(String content) {
        Log.e(tag, "switchAccount failed content：" + content);
        //账号切换失败回调
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {

            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * Same steps as loginSuccessed, but Connect gets the switch-account notifier, so the result
     * reaches switch-account listeners.
     */
    public void switchAccountSuccessed(Activity act, String uid, String username, String sessionId) {
        Log.d(tag, "switchAccount successed");
        //登录成功获取uid, username, 以及 session
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(sessionId);
        Connect.getInstance().login(act, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }

    public void doLogin() {
        try {
            SdkAdapter.getInstance().getmYXGameApi().getAccountInfo(new YXGameCallbackListener<GameAccount>() {
                @Override
                public void callback(int code, GameAccount result) {
                    if (code == 0) {
                        // Account id becomes the UID, nick becomes the user name and Yid becomes
                        // the token, using the activity stored by the last login call.
                        loginSuccessed(activity, result.getAccountId(), result.getNick(), result.getYid());
                    } else {
                        // Any nonzero code ends in a failure with empty content, so the notifier
                        // receives two empty strings.
                        loginFailed("");
                    }
                }
            });


        } catch (Exception ex) {
            // Only exceptions thrown while starting the request reach here, and unlike in login
            // they are not sent to ExCollector.
            loginFailed(ex);
            ex.printStackTrace();
        }
    }


}
