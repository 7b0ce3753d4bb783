package com.quicksdk.apiadapter;

/**
 * Stand-in for the host SDK's factory type: the host loads a channel's AdapterFactory and takes
 * the five adapters from it.
 */
public interface IAdapterFactory {

    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
