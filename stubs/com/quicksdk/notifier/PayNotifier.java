package com.quicksdk.notifier;

/**
 * Stand-in for the host SDK's pay notifier, which the game implements.
 */
public interface PayNotifier {

    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String message, String trace);
}
