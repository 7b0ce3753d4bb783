package com.quicksdk.apiadapter.yixin;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the latest role info that the game handed to UserAdapter.setGameRoleInfo.
 */
public class CheckGameRoleInfo
{
  static GameRoleInfo gameRoleInfo = null;

  public static void setGameRoleInfo(GameRoleInfo info)
  {
    gameRoleInfo = info;
  }
}
