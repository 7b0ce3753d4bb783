/*
 * Answers extension-function queries by logging each request, reporting every function as
 * unsupported and returning an empty string for any call.
 */
package com.quicksdk.apiadapter.yixin;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter
  implements IExtendAdapter
{
  /**
   * Copied once when the singleton is built, so later changes to ActivityAdapter.logTag are not
   * seen.
   */
  private String logTag = ActivityAdapter.logTag;

  public static ExtendAdapter getInstance()
  {
    return AdapterHolder.instance;
  }

  private static class AdapterHolder
  {
    static ExtendAdapter instance = new ExtendAdapter();

    private AdapterHolder()
    {
    }
  }

  public String callFunction(Activity activity, int funcType)
  {
    Log.d(this.logTag, "callFunction");
    return "";
  }

  public boolean isFunctionSupported(int funcType)
  {
    Log.d(this.logTag, "isSupportedFunc");
    return false;
  }
}
