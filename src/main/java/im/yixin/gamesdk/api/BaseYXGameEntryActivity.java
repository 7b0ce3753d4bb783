package im.yixin.gamesdk.api;

import android.app.Activity;
import android.os.Bundle;

import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

/**
 * The messenger starts the app's entry activity with its request or response in the intent; this
 * base hands that intent to the game api, which calls back onReq or onResp.
 */
public abstract class BaseYXGameEntryActivity extends Activity implements IYXAPICallbackEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIYXGameApi().handleIntent(getIntent(), this);
    }

    public YXGameApi getIYXGameApi() {
        return YXGameApiFactory.get();
    }
}
