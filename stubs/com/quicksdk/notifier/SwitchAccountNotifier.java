package com.quicksdk.notifier;

/**
 * Stand-in for the host SDK's switch-account notifier: the same calls as a login, so the host's
 * sign-in check (Connect.login) takes either.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
