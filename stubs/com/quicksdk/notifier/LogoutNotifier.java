package com.quicksdk.notifier;

/**
 * Stand-in for the host SDK's logout notifier, which the game implements.
 */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
