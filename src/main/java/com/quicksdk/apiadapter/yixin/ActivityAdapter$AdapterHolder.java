package com.quicksdk.apiadapter.yixin;

/**
 * The instance is created when this holder class first loads, on the first getInstance call.
 */
class ActivityAdapter$AdapterHolder
{
  static ActivityAdapter instance = new ActivityAdapter();

  private ActivityAdapter$AdapterHolder()
  {
  }
}
