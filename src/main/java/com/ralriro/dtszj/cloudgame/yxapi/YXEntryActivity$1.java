package com.ralriro.dtszj.cloudgame.yxapi;

import android.content.Intent;

/**
 * Restarts the app's launch activity, then finishes the entry activity.
 */
class YXEntryActivity$1
  implements Runnable
{
  final YXEntryActivity activity;

  YXEntryActivity$1(YXEntryActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Intent launchIntent = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage(this.activity.getPackageName());
    // Raw Intent flags: 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
    // FLAG_ACTIVITY_NEW_TASK.
    launchIntent.addFlags(67108864);
    launchIntent.addFlags(268435456);
    this.activity.startActivity(launchIntent);
    this.activity.finish();
  }
}
