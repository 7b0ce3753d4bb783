package im.yixin.open.sdk.channel;

import android.os.Bundle;

/**
 * Stand-in for what the messenger's start broadcast carried: the app id it was registered for and
 * the broadcast's extras.
 */
public class YXMessageProtocol {

    public final String appId;
    public final Bundle extras;

    public YXMessageProtocol(String appId, Bundle extras) {
        this.appId = appId;
        this.extras = extras;
    }
}
