package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter
  implements ISdkAdapter
{
  /**
   * Copied once when this class loads, so it keeps whatever ActivityAdapter.logTag held at that
   * moment.
   */
  private static String logTag = ActivityAdapter.logTag;
  private YXGameApi gameApi = null;
  private boolean showExitDialog = false;

  public static SdkAdapter getInstance()
  {
    return SdkAdapter$AdapterHolder.instance;
  }

  /**
   * Writes the whole stack trace as one log entry between begin and end markers.
   */
  public static void printThrowableInfo(Throwable throwable)
  {
    Log.e(logTag, "====printThrowableInfo begin====");
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    Log.e(logTag, writer.toString());
    Log.e(logTag, "====printThrowableInfo end====");
  }

  public void checkUpdate(Activity activity)
  {
  }

  /**
   * Reports success straight away; the catch only runs if the exit notifier itself throws.
   */
  public void exit(Activity activity)
  {
    Log.d(logTag, "exit");
    try
    {
      exitSuccessed();
      return;
    }
    catch (Exception e)
    {
      ExCollector.reportError(e, ExNode.EXIT);
      exitFailed(e);
    }
  }

  public void exitFailed(String message)
  {
    Log.e(logTag, "exit failed :" + message);
    if (QuickSDK.getInstance().getExitNotifier() != null)
      QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
  }

  public void exitFailed(Throwable throwable)
  {
    Log.e(logTag, "exit failed");
    printThrowableInfo(throwable);
    if (QuickSDK.getInstance().getExitNotifier() != null)
      QuickSDK.getInstance().getExitNotifier().onFailed(throwable.getMessage(), "");
  }

  public void exitSuccessed()
  {
    Log.d(logTag, "exit successed");
    if (QuickSDK.getInstance().getExitNotifier() != null)
      QuickSDK.getInstance().getExitNotifier().onSuccess();
  }

  public String getChannelSdkVersion()
  {
    return "5.1.1";
  }

  public String getSdkSubVersion()
  {
    return "25";
  }

  /**
   * Null until the factory call in init has returned, and stays null if that call throws.
   */
  public YXGameApi getmYXGameApi()
  {
    return this.gameApi;
  }

  public void init(Activity activity)
  {
    Log.d(logTag, "init");
    try
    {
      // Init, login and logout results arrive later through this listener, not from this call.
      this.gameApi = YXGameApiFactory.init(activity, new SdkAdapter$1(this, activity));
      return;
    }
    catch (Exception e)
    {
      ExCollector.reportError(e, ExNode.INIT);
      initFailed(e);
    }
  }

  public void initFailed(String message)
  {
    // A null message is passed on as an empty string.
    Log.e(logTag, "init failed:" + message);
    if (QuickSDK.getInstance().getInitNotifier() != null)
      QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
  }

  public void initFailed(Throwable throwable)
  {
    Log.e(logTag, "init failed");
    printThrowableInfo(throwable);
    if (QuickSDK.getInstance().getInitNotifier() != null)
      QuickSDK.getInstance().getInitNotifier().onFailed(throwable.getMessage(), "");
  }

  public void initSuccessed()
  {
    Log.d(logTag, "init successed");
    if (QuickSDK.getInstance().getInitNotifier() != null)
    {
      QuickSDK.getInstance().getInitNotifier().onSuccess();
    }
  }

  public boolean isShowExitDialog()
  {
    return this.showExitDialog;
  }
}
