package com.quicksdk.entity;

/**
 * Stand-in for the host SDK's game role; the adapter only hands it on.
 */
public class GameRoleInfo {
}
