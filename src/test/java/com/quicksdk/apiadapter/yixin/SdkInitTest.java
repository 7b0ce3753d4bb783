/*
 * Checks the adapter factory and init. Every AdapterFactory hands out the same five adapter
 * instances. Application init sets the log tag and enables resource lookup by name. A real init
 * loads the plug-in and replaces the activity's instrumentation, and a second init is refused
 * while the first api is kept.
 */
package com.quicksdk.apiadapter.yixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;
import im.yixin.gamesdk.plugin.hook.HookInstrumentation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    @Test
    public void factoryHandsOutSharedAdapters() {
        AdapterFactory other = new AdapterFactory();
        // Shared instances mean state set through one factory, such as the signed-in user, is seen
        // through any other.
        assertSame(TestHost.factory.adtActivity(), other.adtActivity());
        assertSame(TestHost.factory.adtExtend(), other.adtExtend());
        assertSame(TestHost.factory.adtPay(), other.adtPay());
        assertSame(TestHost.factory.adtSdk(), other.adtSdk());
        assertSame(TestHost.factory.adtUser(), other.adtUser());
    }

    @Test
    public void applicationInitSetsTagAndFindsResources() {
        Context app = RuntimeEnvironment.getApplication();
        TestHost.factory.adtActivity().onApplicationInit(app);
        assertEquals("channel.yixin", ActivityAdapter.logTag);
        // getResId finds a resource by name and type, and gives 0 when there is none, as the last
        // assertion shows.
        int appName = ActivityAdapter.getResId("app_name", "string");
        assertNotEquals(0, appName);
        // The label the package manager reports is the app_name string.
        assertEquals(app.getString(appName), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
    }

    @Test
    public void initLoadsPluginAndRefusesSecondInit() throws Exception {
        // Debuggable, so the factory checks that the manifest declares the entry activity.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        List<String> calls = TestHost.recordNotifiers();
        Activity activity = TestHost.initSdk(calls);
        assertEquals(List.of("InitNotifier.onSuccess"), calls);
        YXGameApi api = SdkAdapter.getInstance().getmYXGameApi();
        // The adapter keeps the very api object the game SDK factory returns.
        assertSame(YXGameApiFactory.get(), api);
        assertTrue(api.isReady());
        // Init swaps the activity's Instrumentation for HookInstrumentation; ReflectionHelpers
        // reads the private field to check it.
        assertTrue(ReflectionHelpers.getField(activity, "mInstrumentation") instanceof HookInstrumentation);

        // A second init reports onFailed with the already-initialized message and leaves the first
        // api in place.
        TestHost.factory.adtSdk().init(activity);
        assertEquals("InitNotifier.onFailed[sdk已经初始化，请不要重复调用, ]", calls.get(1));
        assertSame(api, SdkAdapter.getInstance().getmYXGameApi());
    }
}
