package com.quicksdk.apiadapter.yixin;

/**
 * The instance is created when this holder class first loads, on the first getInstance call.
 */
class SdkAdapter$AdapterHolder
{
  static SdkAdapter instance = new SdkAdapter();

  private SdkAdapter$AdapterHolder()
  {
  }
}
