/*
 * Tests what the entry activity and the channel application do apart from login. A ShowAppReq
 * brings the game's launcher activity forward, and share responses map to toasts. The messenger's
 * start broadcast makes the app register its id, and exit reports success with no extended
 * functions. Both tests that start YXEntryActivity init the SDK through TestHost first; the
 * broadcast and exit tests do not.
 */
package com.quicksdk.apiadapter.yixin;

import static com.quicksdk.apiadapter.yixin.TestHost.factory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.ralriro.dtszj.cloudgame.yxapi.YXEntryActivity;

import im.yixin.open.sdk.api.SendMessageToYX;
import im.yixin.open.sdk.api.ShowAppReq;
import im.yixin.open.sdk.api.YXAPIBaseBroadcastReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryAndAppTest {

    @Test
    public void showRequestBringsLaunchActivityToFront() throws Exception {
        // initSdk skips init when the game api is already loaded, so this costs little after an
        // earlier test.
        TestHost.initSdk(TestHost.recordNotifiers());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager knows this activity only after these calls; the assertion
        // below expects the started intent to name it.
        ComponentName launcher = new ComponentName(app, "com.ralriro.dtszj.cloudgame.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        Intent intent = new Intent(app, YXEntryActivity.class);
        new ShowAppReq().writeTo(intent);
        YXEntryActivity entry = Robolectric.buildActivity(YXEntryActivity.class, intent).create().get();
        // Idling lets anything the entry activity posted to the main looper run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        // The flags are compared as a whole, so any extra flag on the launch intent fails this
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // The entry activity finishes itself after handing the request on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareResultsShowToasts() throws Exception {
        TestHost.initSdk(TestHost.recordNotifiers());
        // codes and toasts are parallel arrays: codes[i] must produce the toast toasts[i].
        int[] codes = {0, -2, -1, -3};
        String[] toasts = {"分享成功", "用户取消", "分享失败", "发送失败"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToYX.Resp response = new SendMessageToYX.Resp();
            response.errCode = codes[i];
            // getTextOfLatestToast reads only the newest toast, so each one is checked before the
            // next answer.
            assertTrue(TestHost.answer(response).isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void messengerStartRegistersAppId() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest; this checks that it is
        // ChannelApplication before its reaction to the broadcast is relied on.
        assertTrue(app instanceof ChannelApplication);
        app.sendBroadcast(new Intent(YXAPIBaseBroadcastReceiver.ACTION_YIXIN_START));
        // The broadcast reaches its receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YXAPIBaseBroadcastReceiver");
        // Only the first log line under this tag is checked, so any earlier line from the receiver
        // would break the match.
        assertEquals("registered app yx0000000000000000 for com.ralriro.dtszj.cloudgame", logs.get(0).msg);
    }

    @Test
    public void exitSucceedsAndNoExtendFunction() {
        // This test does not init the SDK, and exit still reports onSuccess without any looper
        // idling.
        List<String> calls = TestHost.recordNotifiers();
        Activity activity = TestHost.hostActivity();
        factory.adtSdk().exit(activity);
        assertEquals(List.of("ExitNotifier.onSuccess"), calls);
        assertFalse(factory.adtSdk().isShowExitDialog());
        // Function type 1 is unsupported, and calling it gives an empty string rather than null.
        assertFalse(factory.adtExtend().isFunctionSupported(1));
        assertEquals("", factory.adtExtend().callFunction(activity, 1));
    }
}
