/*
 * Starts a channel payment from a channel order id that carries a trade serial id and a pay
 * gateway URL, and reports the outcome to the framework's pay notifier. pay keeps the order ids
 * and order info, builds a YXTrade and hands it to YXPayApi with this object as delegate. The pay
 * SDK then calls onTradeComplete, which maps the result code to success, failure or cancel. The
 * notifier methods read the fields stored by the most recent pay call, so a new pay replaces the
 * order that later callbacks report on.
 */
package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import im.yixin.paysdk.api.YXPayApi;
import im.yixin.paysdk.api.YXPayDelegate;
import im.yixin.paysdk.api.YXTrade;

public class PayAdapter
  implements IPayAdapter, YXPayDelegate
{
  private String logTag = ActivityAdapter.logTag;
  /**
   * Framework order id from the last pay call; getOrderId falls back to the CP order id when this
   * is empty or null.
   */
  private String orderId;
  /**
   * The order from the last pay call, or null after a pay without order info. payCanceled,
   * paySuccessed and payFailed(Throwable) read it without a null check, so they need a pay call
   * that stored an order.
   */
  private OrderInfo orderInfo;

  public static PayAdapter getInstance()
  {
    return AdapterHolder.instance;
  }

  private static class AdapterHolder
  {
    static PayAdapter instance = new PayAdapter();

    private AdapterHolder()
    {
    }
  }

  /**
   * Built from the configured channel type and product code, which are appended as the last two
   * path segments.
   */
  public String getCallbackURL()
  {
    return "http://callback.sdk.quicksdk.net/callback/" + AppConfig.getInstance().getChannelType() + "/" + AppConfig.getInstance().getProductCode();
  }

  public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo)
  {
  }

  public String getGoodsDes()
  {
    // A count of 1 is left out: count 3 with name "Gem" gives "3Gem", and count 1 gives "Gem".
    return (this.orderInfo.getCount() == 1 ? "" : String.valueOf(this.orderInfo.getCount())) + this.orderInfo.getGoodsName();
  }

  public String getOrderId()
  {
    if (TextUtils.isEmpty(this.orderId))
      return this.orderInfo.getCpOrderID();
    return this.orderId;
  }

  public String getPayParams()
  {
    // Reads the token from the game SDK instance that SdkAdapter.init created, so it needs init to
    // have succeeded first.
    return SdkAdapter.getInstance().getmYXGameApi().getToken();
  }

  public void onTradeComplete(int resultCode)
  {
    // Code 0 is success and 400 falls out of the switch to payFailed with an empty message; every
    // other code counts as a cancel.
    switch (resultCode)
    {
    default:
      payCanceled();
      return;
    case 0:
      paySuccessed();
      return;
    case 400:
    }
    payFailed("");
  }

  public void pay(Activity activity, String orderId, String channelOrderId, OrderInfo orderInfo, GameRoleInfo roleInfo)
  {
    Log.d(this.logTag, "pay");
    if (orderInfo == null)
    {
      Log.e(this.logTag, "pay orderInfo is null error, return");
      this.orderInfo = null;
      // This overload is used because it is the only failure path that accepts a null orderInfo.
      payFailed("没有订单信息");
      return;
    }
    this.orderId = orderId;
    this.orderInfo = orderInfo;
    try
    {
      Log.d(this.logTag, "channelOrderID=" + channelOrderId);
      // A missing id can arrive as the literal text "null", which is treated the same as an empty
      // id.
      if ((!TextUtils.isEmpty(channelOrderId)) && (!channelOrderId.equalsIgnoreCase("null")))
      {
        // The channel order id carries the trade serial id followed by the pay URL
        int start = channelOrderId.indexOf("trade_serialid=") + "trade_serialid=".length();
        // With "trade_serialid=T1&pay_url=G", start points just past "trade_serialid=" and the end
        // index is one character before "pay_url=", which drops the separator and gives "T1". The
        // gateUrl is then "G". If "pay_url=" is missing, the end index becomes -2 and substring
        // throws, which is caught below.
        String tradeId = channelOrderId.substring(start, channelOrderId.indexOf("pay_url=") - 1);
        start = channelOrderId.indexOf("pay_url=") + "pay_url=".length();
        String gateUrl = channelOrderId.substring(start);
        YXTrade trade = new YXTrade();
        trade.setId(tradeId);
        trade.setGateUrl(gateUrl);
        trade.setResult(0);
        // This object is passed as the delegate, so the trade result comes back through
        // onTradeComplete.
        new YXPayApi(activity, this).pay(trade);
      }
      else
      {
        Toast.makeText(activity, "请检查商品id是否正确", Toast.LENGTH_SHORT).show();
        payFailed("请检查商品id是否正确");
      }
    }
    catch (Exception e)
    {
      // Any exception from parsing or from starting the payment is reported and then sent to the
      // notifier as a failure.
      ExCollector.reportError(e, ExNode.PAY);
      payFailed(e);
    }
  }

  public void payCanceled()
  {
    Log.d(this.logTag, "pay canceled");
    if (QuickSDK.getInstance().getPayNotifier() != null)
      QuickSDK.getInstance().getPayNotifier().onCancel(this.orderInfo.getCpOrderID());
  }

  public void payFailed(String message)
  {
    Log.e(this.logTag, "pay failed: " + message);
    // A null orderInfo or a null message is passed on as an empty string.
    if (QuickSDK.getInstance().getPayNotifier() != null)
      QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo == null ? "" : this.orderInfo.getCpOrderID(), message == null ? "" : message, "");
  }

  public void payFailed(Throwable throwable)
  {
    Log.e(this.logTag, "pay failed");
    SdkAdapter.printThrowableInfo(throwable);
    if (QuickSDK.getInstance().getPayNotifier() != null)
      QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo.getCpOrderID(), throwable.getMessage(), "");
  }

  public void paySuccessed()
  {
    Log.d(this.logTag, "pay success");
    // On success the notifier gets the framework order id, the CP order id and the order's extra
    // parameters.
    if (QuickSDK.getInstance().getPayNotifier() != null)
      QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderId, this.orderInfo.getCpOrderID(), this.orderInfo.getExtrasParams());
  }
}
