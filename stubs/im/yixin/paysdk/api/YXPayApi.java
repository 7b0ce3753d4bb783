package im.yixin.paysdk.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the messenger's billing. No payment can be made here, so every trade ends unpaid:
 * a trade without id or gate URL answers 400, any other answers UNPAID. Only a test's own call to
 * answerNextTradeWith makes the next trade answer another code.
 */
public class YXPayApi {

    public static final int UNPAID = -1;

    private static Integer nextResult = null;

    private final YXPayDelegate delegate;

    public YXPayApi(Activity activity, YXPayDelegate delegate) {
        this.delegate = delegate;
    }

    public static void answerNextTradeWith(int resultCode) {
        nextResult = resultCode;
    }

    public void pay(YXTrade trade) {
        int result;
        if (TextUtils.isEmpty(trade.getId()) || TextUtils.isEmpty(trade.getGateUrl())) {
            result = 400;
        } else if (nextResult != null) {
            result = nextResult;
        } else {
            result = UNPAID;
        }
        nextResult = null;
        Log.i("YXPayApi", "trade " + trade.getId() + " at " + trade.getGateUrl() + " answers " + result);
        delegate.onTradeComplete(result);
    }
}
