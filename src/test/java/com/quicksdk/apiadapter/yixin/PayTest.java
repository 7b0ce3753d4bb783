/*
 * Drives PayAdapter.pay and checks what reaches the pay notifier, the toasts and the logs. The
 * channel order is a string of trade_serialid and pay_url pairs. One test steps YXPayApi through
 * unpaid, 0 and 400 answers and expects cancel, success and failure. Another feeds bad input: an
 * empty or "NULL" channel order, one without pay_url, and a missing OrderInfo. A third reads the
 * order id and goods text PayAdapter keeps from the latest pay call.
 */
package com.quicksdk.apiadapter.yixin;

import static com.quicksdk.apiadapter.yixin.TestHost.factory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import im.yixin.paysdk.api.YXPayApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Trade serial id and pay URL, joined as key=value pairs with &; pay reads both back out, as
     * the YXPayApi log shows.
     */
    private static final String CHANNEL_ORDER = "trade_serialid=T1&pay_url=https://pay.example/T1";

    private List<String> calls;
    private Activity activity;
    private final GameRoleInfo role = new GameRoleInfo();

    @Before
    public void setUp() {
        calls = TestHost.recordNotifiers();
        activity = TestHost.hostActivity();
    }

    private static OrderInfo order(String goods, int count) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsName(goods);
        order.setCount(count);
        order.setExtrasParams("extras");
        return order;
    }

    /**
     * Takes the last entry, so earlier logs under the tag do not matter; it throws if the tag has
     * none.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void billingResultsReachPayNotifier() {
        factory.adtPay().pay(activity, "o-1", CHANNEL_ORDER, order("Gold", 1), role);
        // The first trade answers UNPAID, which becomes onCancel carrying the cp order id.
        assertEquals("trade T1 at https://pay.example/T1 answers " + YXPayApi.UNPAID, lastLog("YXPayApi"));
        // 0 makes the next trade succeed; 400 below makes it fail.
        YXPayApi.answerNextTradeWith(0);
        factory.adtPay().pay(activity, "o-1", CHANNEL_ORDER, order("Gold", 1), role);
        YXPayApi.answerNextTradeWith(400);
        factory.adtPay().pay(activity, "o-1", CHANNEL_ORDER, order("Gold", 1), role);
        // onSuccess carries the QuickSDK order id, the cp order id and the extras; cancel and
        // failure carry only the cp order id, plus empty text for failure.
        assertEquals(List.of("PayNotifier.onCancel[cp-1]", "PayNotifier.onSuccess[o-1, cp-1, extras]",
                "PayNotifier.onFailed[cp-1, , ]"), calls);
    }

    @Test
    public void badOrdersReportFailures() {
        factory.adtPay().pay(activity, "o-1", "", order("Gold", 1), role);
        // An empty channel order shows this toast and fails before any trade.
        assertEquals("请检查商品id是否正确", ShadowToast.getTextOfLatestToast());
        // The literal "NULL" is handled like the empty string, since calls.get(1) must equal
        // calls.get(0).
        factory.adtPay().pay(activity, "o-1", "NULL", order("Gold", 1), role);
        factory.adtPay().pay(activity, "o-1", "trade_serialid=T1", order("Gold", 1), role);
        // A channel order without pay_url is reported to ExCollector under the PAY step.
        assertEquals("error at PAY", lastLog("ExCollector"));
        // A null OrderInfo fails with an empty cp order id, since there is no order to read it
        // from.
        factory.adtPay().pay(activity, "o-2", CHANNEL_ORDER, null, role);
        assertEquals("PayNotifier.onFailed[cp-1, 请检查商品id是否正确, ]", calls.get(0));
        assertEquals(calls.get(0), calls.get(1));
        assertTrue(calls.get(2), calls.get(2).startsWith("PayNotifier.onFailed[cp-1, "));
        assertEquals("PayNotifier.onFailed[, 没有订单信息, ]", calls.get(3));
    }

    @Test
    public void orderHelpersReadCurrentOrder() {
        PayAdapter pay = PayAdapter.getInstance();
        // An empty QuickSDK order id makes getOrderId fall back to the cp order id.
        pay.pay(activity, "", CHANNEL_ORDER, order("Gold", 1), role);
        assertEquals("Gold", pay.getGoodsDes());
        assertEquals("cp-1", pay.getOrderId());
        pay.pay(activity, "o-3", CHANNEL_ORDER, order("Gold", 3), role);
        // With count 3 the count goes in front, giving 3Gold; with count 1 it is the bare name.
        assertEquals("3Gold", pay.getGoodsDes());
        assertEquals("o-3", pay.getOrderId());
        assertEquals("http://callback.sdk.quicksdk.net/callback/12/10000001", pay.getCallbackURL());
    }
}
