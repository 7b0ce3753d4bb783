package com.quicksdk.apiadapter.yixin;

class SdkAdapter$1$1
  implements Runnable
{
  final SdkAdapter$1 listener;
  private final int resultCode;

  SdkAdapter$1$1(SdkAdapter$1 listener, int resultCode)
  {
    this.listener = listener;
    this.resultCode = resultCode;
  }

  // Dispatches the game SDK's callback code on the UI thread
  public void run()
  {
    // 0 means init succeeded, -2 init failed, 1000 starts login, 1001 logs out; 1002 and any other
    // code are ignored.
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
