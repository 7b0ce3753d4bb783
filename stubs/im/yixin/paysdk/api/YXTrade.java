package im.yixin.paysdk.api;

/**
 * Stand-in for the messenger's billing trade: the trade id and the gate URL to pay at. The result
 * a caller sets is its own note; the billing answer comes from YXPayApi alone.
 */
public class YXTrade {

    private String id;
    private String gateUrl;
    private int result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGateUrl() {
        return gateUrl;
    }

    public void setGateUrl(String gateUrl) {
        this.gateUrl = gateUrl;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
