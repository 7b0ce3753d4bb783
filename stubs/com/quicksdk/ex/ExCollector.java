package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for the host SDK's error collector: it logs what it is told.
 */
public class ExCollector {

    public static void reportError(Throwable throwable, ExNode node) {
        Log.e("ExCollector", "error at " + node, throwable);
    }
}
