/*
 * Forwards activity lifecycle events from the host framework to this channel, mostly by logging
 * them under a channel-specific tag. onApplicationInit must run first: it stores the application
 * context that getResId needs and builds logTag from the configured channel name. ExtendAdapter,
 * PayAdapter and SdkAdapter copy logTag when they are first created, so they get the channel tag
 * only if onApplicationInit ran before that.
 */
package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter
{
  /**
   * Set in onApplicationInit and cleared in onDestroy; getResId needs it to be set.
   */
  private static Context appContext = null;
  public static String logTag = "";

  /**
   * The holder class is initialized on the first call, so the single instance is created then and
   * reused afterwards.
   */
  public static ActivityAdapter getInstance()
  {
    return AdapterHolder.instance;
  }

  private static class AdapterHolder
  {
    static ActivityAdapter instance = new ActivityAdapter();

    private AdapterHolder()
    {
    }
  }

  /**
   * Looks a resource up by name and type in the app's own package; Android returns 0 when no such
   * resource exists.
   */
  public static int getResId(String name, String defType)
  {
    return appContext.getResources().getIdentifier(name, defType, appContext.getPackageName());
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
  {
    Log.i(logTag, "onActivityResult");
  }

  public void onApplicationInit(Context context)
  {
    appContext = context;
    // For example, a configured channel name "abc" gives the tag "channel.abc".
    logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
    Log.i(logTag, "onApplicationInit");
  }

  public void onCreate(Activity activity)
  {
    Log.i(logTag, "onCreate");
  }

  public void onDestroy(Activity activity)
  {
    Log.i(logTag, "onDestroy");
    appContext = null;
  }

  public void onNewIntent(Intent intent)
  {
    Log.i(logTag, "onNewIntent");
  }

  public void onPause(Activity activity)
  {
    Log.i(logTag, "onPause");
    if (SdkAdapter.getInstance().getmYXGameApi() == null)
    {
    }
  }

  public void onRestart(Activity activity)
  {
    Log.i(logTag, "onRestart");
  }

  public void onResume(Activity activity)
  {
    Log.i(logTag, "onResume");
    if (SdkAdapter.getInstance().getmYXGameApi() == null)
    {
    }
  }

  public void onStart(Activity activity)
  {
    Log.i(logTag, "onStart");
  }

  public void onStop(Activity activity)
  {
    Log.i(logTag, "onStop");
  }
}
