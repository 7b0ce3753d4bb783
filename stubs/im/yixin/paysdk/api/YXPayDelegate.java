package im.yixin.paysdk.api;

/**
 * Stand-in for the messenger's billing callback: it hears the trade's result code.
 */
public interface YXPayDelegate {

    void onTradeComplete(int resultCode);
}
