/*
 * Hands out this channel's adapter for each framework role: activity lifecycle, extension
 * functions, payment, SDK setup and user. Each method returns the same instance on every call, so
 * any state an adapter keeps is shared by all callers.
 */
package com.quicksdk.apiadapter.yixin;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

public class AdapterFactory
  implements IAdapterFactory
{
  public IActivityAdapter adtActivity()
  {
    return ActivityAdapter.getInstance();
  }

  public IExtendAdapter adtExtend()
  {
    return ExtendAdapter.getInstance();
  }

  public IPayAdapter adtPay()
  {
    return PayAdapter.getInstance();
  }

  public ISdkAdapter adtSdk()
  {
    return SdkAdapter.getInstance();
  }

  public IUserAdapter adtUser()
  {
    return UserAdapter.getInstance();
  }
}
