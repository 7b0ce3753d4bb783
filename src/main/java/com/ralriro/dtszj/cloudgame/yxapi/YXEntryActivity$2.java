package com.ralriro.dtszj.cloudgame.yxapi;

import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.gamesdk.meta.GameAccount;

/**
 * Listener for the account-info request made by doLogin, bound to that activity.
 */
class YXEntryActivity$2
  implements YXGameCallbackListener<GameAccount>
{
  final YXEntryActivity activity;

  YXEntryActivity$2(YXEntryActivity activity)
  {
    this.activity = activity;
  }

  public void callback(int code, GameAccount account)
  {
  }
}
