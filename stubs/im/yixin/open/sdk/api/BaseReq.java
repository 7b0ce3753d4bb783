package im.yixin.open.sdk.api;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for the messenger's open SDK request. A request travels in an Intent's extras: the
 * messenger (or a test playing it) writes it with writeTo, and the game api reads it back in
 * handleIntent.
 */
public abstract class BaseReq implements Serializable {

    public static final String EXTRA = "im.yixin.open.sdk.request";

    public String transaction;

    public abstract int getType();

    public void writeTo(Intent intent) {
        intent.putExtra(EXTRA, this);
    }
}
