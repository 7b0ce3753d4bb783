package com.quicksdk.apiadapter.yixin;

/**
 * The instance is created when this holder class first loads, on the first getInstance call.
 */
class PayAdapter$AdapterHolder
{
  static PayAdapter instance = new PayAdapter();

  private PayAdapter$AdapterHolder()
  {
  }
}
