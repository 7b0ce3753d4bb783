package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for the host SDK's adapter type for a channel's extra functions.
 */
public interface IExtendAdapter {

    String callFunction(Activity activity, int funcType);

    boolean isFunctionSupported(int funcType);
}
