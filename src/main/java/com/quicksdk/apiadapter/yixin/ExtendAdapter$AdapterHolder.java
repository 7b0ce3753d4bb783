package com.quicksdk.apiadapter.yixin;

/**
 * The instance is created when this holder class first loads, on the first getInstance call.
 */
class ExtendAdapter$AdapterHolder
{
  static ExtendAdapter instance = new ExtendAdapter();

  private ExtendAdapter$AdapterHolder()
  {
  }
}
