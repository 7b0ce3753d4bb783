/*
 * Gives the tests one AdapterFactory, recorders that log notifier calls as strings, and helpers
 * that act as the host app and the messenger. recordNotifiers replaces every notifier on the
 * QuickSDK singleton with proxies that append to a new list, so earlier recorders stop hearing
 * anything. initSdk inits only while SdkAdapter has no game api, then waits on that same list.
 * answer and auth build the entry activity start that carries a login or share response.
 */
package com.quicksdk.apiadapter.yixin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.ralriro.dtszj.cloudgame.yxapi.YXEntryActivity;

import im.yixin.open.sdk.api.BaseResp;
import im.yixin.open.sdk.api.SendAuthToYX;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host app and the messenger: records what the notifiers hear, as
 * "Notifier.method[args]", and answers the entry activity.
 */
final class TestHost {

    /**
     * One factory for all tests; SdkInitTest shows any factory hands out the same adapters anyway.
     */
    static final AdapterFactory factory = new AdapterFactory();

    static List<String> recordNotifiers() {
        // Callers get the live list: calls are appended as they happen, and a test may clear it.
        List<String> calls = new ArrayList<String>();
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(recorder(InitNotifier.class, calls));
        sdk.setLoginNotifier(recorder(LoginNotifier.class, calls));
        sdk.setLogoutNotifier(recorder(LogoutNotifier.class, calls));
        sdk.setSwitchAccountNotifier(recorder(SwitchAccountNotifier.class, calls));
        sdk.setPayNotifier(recorder(PayNotifier.class, calls));
        sdk.setExitNotifier(recorder(ExitNotifier.class, calls));
        return calls;
    }

    /**
     * Each call becomes Type.method plus its arguments in list form when there are any, e.g.
     * LoginNotifier.onSuccess[acc-1].
     */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(type.getSimpleName() + "." + method.getName());
            if (args != null) {
                List<String> values = new ArrayList<String>();
                for (Object arg : args) {
                    // A UserInfo is written as its uid only, and a null argument as the text null.
                    values.add(arg instanceof UserInfo ? ((UserInfo) arg).getUID() : String.valueOf(arg));
                }
                // List.toString joins with ", " inside brackets, so two empty strings print as [,
                // ].
                call.append(values);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    static Activity hostActivity() {
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Inits the SDK once per JVM, as the host does, and waits for the loader thread's answer. */
    static Activity initSdk(List<String> calls) throws InterruptedException {
        Activity activity = hostActivity();
        // Init runs at most once while the api stays loaded; a failed init leaves it null, so the
        // next call tries again.
        if (SdkAdapter.getInstance().getmYXGameApi() == null) {
            factory.adtActivity().onApplicationInit(activity.getApplication());
            factory.adtSdk().init(activity);
            // Waits up to 500 passes of 10 ms for the first recorded call, the init answer; the
            // list passed in must be the one just registered, or the wait runs to its end.
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(10);
                // Idling runs the tasks queued on the main looper, which is where the init answer
                // is waited for.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return activity;
    }

    /** Starts the entry activity as the messenger does, with its response in the intent. */
    static YXEntryActivity answer(BaseResp response) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YXEntryActivity.class);
        response.writeTo(intent);
        // Only create() is run; LoginTest checks that the activity is already finishing after it.
        return Robolectric.buildActivity(YXEntryActivity.class, intent).create().get();
    }

    static SendAuthToYX.Resp auth(int errCode, String accountId) {
        SendAuthToYX.Resp response = new SendAuthToYX.Resp();
        response.errCode = errCode;
        // The account id travels in the code field; LoginTest shows it becoming the uid.
        response.code = accountId;
        return response;
    }
}
