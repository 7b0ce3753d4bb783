package com.quicksdk.apiadapter.yixin;

import android.app.Activity;

import im.yixin.gamesdk.api.YXGameCallbackListener;

/**
 * Posts each callback to the UI thread of the activity given to init, so adapter and notifier
 * calls run there.
 */
class SdkAdapter$1
  implements YXGameCallbackListener<Void>
{
  final SdkAdapter adapter;
  private final Activity activity;

  SdkAdapter$1(SdkAdapter adapter, Activity activity)
  {
    this.adapter = adapter;
    this.activity = activity;
  }

  public void callback(int resultCode, Void data)
  {
    this.activity.runOnUiThread(new SdkAdapter$1$1(this, resultCode));
  }
}
