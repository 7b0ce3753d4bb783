/*
 * The activity the channel SDK opens to deliver its requests and responses. onReq handles request
 * type 3 by relaunching the game's launch activity through a RelaunchTask posted to a Handler.
 * onResp shows a toast for share results (type 1) and turns auth results (type 2) into a game SDK
 * login or a UserAdapter cancel or failure, then finishes the activity. doLogin asks the SDK
 * instance held by SdkAdapter for account info through an AccountInfoListener.
 */
package com.ralriro.dtszj.cloudgame.yxapi;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.quicksdk.apiadapter.yixin.SdkAdapter;
import com.quicksdk.apiadapter.yixin.UserAdapter;

import im.yixin.gamesdk.api.BaseYXGameEntryActivity;
import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.BaseResp;
import im.yixin.open.sdk.api.SendAuthToYX;
import im.yixin.open.sdk.api.SendMessageToYX;
import im.yixin.util.YXLog;

public class YXEntryActivity extends BaseYXGameEntryActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        YXLog.i(YXEntryActivity.class, "onReq called: transaction=" + baseReq.transaction);
        switch (baseReq.getType()) {
            case 3:
                // Bring the game's launch activity back to the front
                new Handler().post(new RelaunchTask(this));
                break;
            default:
                break;
        }

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Holds toast text only for share results.
        String result = "";
        YXLog.i(YXEntryActivity.class, "onResp called: errCode=" + baseResp.errCode + ",errStr=" + baseResp.errStr + ",transaction=" + baseResp.transaction);
        switch (baseResp.getType()) {
            case 1:
                // Result of sharing a message
                SendMessageToYX.Resp resp1 = (SendMessageToYX.Resp) baseResp;
                // Share codes other than 0, -2, -1 and -3 show no toast.
                switch (resp1.errCode) {
                    case 0:
                        result = "分享成功";
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    case -2:
                        result = "用户取消";
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    case -1:
                        result = "分享失败";
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    case -3:
                        result = "发送失败";
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

                break;
            case 2:
                // Result of an authorization request
                SendAuthToYX.Resp resp = (SendAuthToYX.Resp) baseResp;
                switch (resp.errCode) {
                    // Only a successful auth passes its code on to login; -4 and -2 both count as
                    // a cancel, -1 as a failure with an empty message, and any other code as a
                    // failure with errStr.
                    case 0:
                        YXLog.i(YXEntryActivity.class, "YXEntryActivity YixinConstants.RESP_SEND_AUTH_TYPE ERR_OK");
                        showMsg("获取Code成功");
                        // Passes the auth code from the response on to the game SDK's login.
                        getIYXGameApi().login(this, resp.code);
                        break;
                    case -4:
                        UserAdapter.getInstance().loginCanceled();
                        break;
                    case -2:
                        UserAdapter.getInstance().loginCanceled();
                        break;
                    case -1:
                        UserAdapter.getInstance().loginFailed("");
                        break;
                    default:
                        UserAdapter.getInstance().loginFailed(resp.errStr);
                        break;
                }

                break;
            default:
                break;
        }
        // Runs after every response, whatever its type, so this entry activity closes each time.
        finish();
    }


    /**
     * Joins msg and each extra parameter, one per line, into a single debug log entry. For
     * example, showMsg("A", "x", "y") logs "------api:A-----", then "x" and "y" on their own
     * lines.
     */
    public void showMsg(String msg, String... param) {
        StringBuffer msgBuffer = new StringBuffer("------api:" + msg + "-----");
        for (String para : param) {
            msgBuffer.append("\n").append(para);
        }
        YXLog.d(YXEntryActivity.class, msgBuffer.toString());
    }

    /**
     * Exceptions are reported as a login failure and printed; the account result goes to
     * AccountInfoListener.
     */
    public void doLogin() {

        try {
            // getmYXGameApi is null until SdkAdapter.init has succeeded; the NullPointerException
            // that follows lands in the catch and is reported as a login failure.
            SdkAdapter.getInstance().getmYXGameApi().getAccountInfo(new AccountInfoListener(this));

        } catch (Exception e) {
            UserAdapter.getInstance().loginFailed(e);
            e.printStackTrace();
        }

    }

    /**
     * Holds the entry activity until the posted task runs.
     */
    private static class RelaunchTask implements Runnable {
        final YXEntryActivity activity;

        RelaunchTask(YXEntryActivity activity) {
            this.activity = activity;
        }

        public void run() {
            Intent launchIntent = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage(this.activity.getPackageName());
            // CLEAR_TOP together with NEW_TASK brings an existing instance of the launch activity
            // to the front and clears the activities above it, instead of stacking a new copy on
            // top.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(launchIntent);
            // Closes the entry activity once the launch activity has been started.
            this.activity.finish();
        }
    }

    /**
     * Keeps a reference to the entry activity that asked for the account info.
     */
    private static class AccountInfoListener implements YXGameCallbackListener<GameAccount> {
        final YXEntryActivity activity;

        AccountInfoListener(YXEntryActivity activity) {
            this.activity = activity;
        }

        public void callback(int code, GameAccount account) {
        }
    }
}
