package com.quicksdk.ex;

/**
 * Stand-in for the host SDK's names of the steps an error is reported from.
 */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
