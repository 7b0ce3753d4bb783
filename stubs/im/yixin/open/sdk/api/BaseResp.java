package im.yixin.open.sdk.api;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for the messenger's open SDK response, carried in an Intent's extras like BaseReq.
 */
public abstract class BaseResp implements Serializable {

    public static final String EXTRA = "im.yixin.open.sdk.response";

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void writeTo(Intent intent) {
        intent.putExtra(EXTRA, this);
    }
}
