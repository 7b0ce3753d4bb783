/*
 * Creates the channel game SDK instance and relays its init, login and logout callbacks to the
 * framework. init gives the SDK factory a GameMonitor, which posts each callback code to the
 * activity's UI thread as a CallbackDispatcher. The dispatcher then calls initSuccessed,
 * initFailed, UserAdapter.doLogin or UserAdapter.logoutSuccessed. The instance stored by init is
 * read elsewhere through getmYXGameApi and stays null until init returns it. exit reports success
 * right away without calling the SDK.
 */
package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;
import im.yixin.gamesdk.api.YXGameCallbackListener;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter
  implements ISdkAdapter
{
  /**
   * Static and copied when the class loads, so it holds the channel tag only if
   * ActivityAdapter.onApplicationInit ran before that.
   */
  private static String logTag = ActivityAdapter.logTag;
  private YXGameApi gameApi = null;
  /**
   * Starts as false and no method here changes it, so isShowExitDialog returns false.
   */
  private boolean showExitDialog = false;

  public static SdkAdapter getInstance()
  {
    return AdapterHolder.instance;
  }

  private static class AdapterHolder
  {
    static SdkAdapter instance = new SdkAdapter();

    private AdapterHolder()
    {
    }
  }

  /**
   * The StringWriter collects the whole stack trace so that it is written to the error log as a
   * single entry between the begin and end markers.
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

  public void exit(Activity activity)
  {
    Log.d(logTag, "exit");
    try
    {
      // Only an exception thrown while notifying success reaches the catch, which then reports it
      // as an exit failure.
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

  public YXGameApi getmYXGameApi()
  {
    return this.gameApi;
  }

  public void init(Activity activity)
  {
    Log.d(logTag, "init");
    try
    {
      // Success is not reported here. It arrives later through GameMonitor with code 0. An
      // exception from the factory is reported and sent as an init failure.
      this.gameApi = YXGameApiFactory.init(activity, new GameMonitor(this, activity));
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

  /**
   * Moves every SDK callback onto the activity's UI thread, so the adapter and notifier calls that
   * follow run there.
   */
  static class GameMonitor
    implements YXGameCallbackListener<Void>
  {
    final SdkAdapter adapter;
    private final Activity activity;

    GameMonitor(SdkAdapter adapter, Activity activity)
    {
      this.adapter = adapter;
      this.activity = activity;
    }

    public void callback(int resultCode, Void data)
    {
      this.activity.runOnUiThread(new CallbackDispatcher(this, resultCode));
    }
  }

  private static class CallbackDispatcher
    implements Runnable
  {
    final GameMonitor listener;
    private final int resultCode;

    CallbackDispatcher(GameMonitor listener, int resultCode)
    {
      this.listener = listener;
      this.resultCode = resultCode;
    }

    // Dispatches the game SDK's callback code on the UI thread
    public void run()
    {
      // Code 0 means init succeeded and -2 means init failed, reported with an empty message. Code
      // 1000 starts login through UserAdapter and 1001 reports a logout. Code 1002 and any other
      // code do nothing.
      if (this.resultCode == 0)
      {
        this.listener.adapter.initSuccessed();
        return;
      }
      if (this.resultCode == -2)
      {
        this.listener.adapter.initFailed("");
        return;
      }
      if (this.resultCode == 1000)
      {
        UserAdapter.getInstance().doLogin();
        return;
      }
      if (this.resultCode != 1002 && this.resultCode == 1001)
      {
        UserAdapter.getInstance().logoutSuccessed();
      }
    }
  }
}
