/*
 * Covers the two ways init can fail and what a login before a successful init reports. The first
 * test makes the app debuggable and removes YXEntryActivity from the package manager. It then
 * expects one InitNotifier.onFailed naming the missing activity, and no game api. The second calls
 * SdkAdapter.GameMonitor directly with code -2 to reach the failure path without loading anything.
 */
package com.quicksdk.apiadapter.yixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.ralriro.dtszj.cloudgame.yxapi.YXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** No init succeeds in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class InitErrorTest {

    @Test
    public void debuggableAppWithoutEntryActivityFailsInit() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting this flag is what makes init check the manifest for the entry activity.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, YXEntryActivity.class));
        List<String> calls = TestHost.recordNotifiers();
        TestHost.factory.adtSdk().init(TestHost.hostActivity());
        assertEquals(List.of("InitNotifier.onFailed[AndroidManifest.xml declares no "
                + "com.ralriro.dtszj.cloudgame.yxapi.YXEntryActivity, ]"), calls);
        // A failed init leaves the game api unset, so TestHost.initSdk in a later test tries
        // again.
        assertNull(SdkAdapter.getInstance().getmYXGameApi());
    }

    @Test
    public void loadFailureAndLoginBeforeInitAreReported() {
        List<String> calls = TestHost.recordNotifiers();
        Activity activity = TestHost.hostActivity();
        new SdkAdapter.GameMonitor(SdkAdapter.getInstance(), activity).callback(-2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("InitNotifier.onFailed[, ]"), calls);

        TestHost.factory.adtUser().login(activity);
        // Only the prefix is checked; the failure message itself is not pinned.
        assertTrue(calls.get(1), calls.get(1).startsWith("LoginNotifier.onFailed["));
    }
}
