/*
 * Checks how the messenger's auth answers, switch-account calls and logout reach their notifiers.
 * Each test inits once through TestHost and clears the recorded calls from that init. It signs in
 * by calling login and then answering the entry activity with a SendAuthToYX response whose code
 * is the account id. Switch-account calls go straight to UserAdapter and pass the sign-in check,
 * which refuses an empty token.
 */
package com.quicksdk.apiadapter.yixin;

import static com.quicksdk.apiadapter.yixin.TestHost.answer;
import static com.quicksdk.apiadapter.yixin.TestHost.auth;
import static com.quicksdk.apiadapter.yixin.TestHost.factory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private List<String> calls;
    private Activity activity;

    @Before
    public void initSdk() throws Exception {
        calls = TestHost.recordNotifiers();
        activity = TestHost.initSdk(calls);
        // Drops the init notifier's call so each list holds only this test's own calls.
        calls.clear();
    }

    private UserInfo login(String accountId) {
        factory.adtUser().login(activity);
        // The entry activity finishes after every answer, success or not.
        assertTrue(answer(auth(0, accountId)).isFinishing());
        return factory.adtUser().getUserInfo(activity);
    }

    @Test
    public void authAnswerSignsAccountIn() {
        UserInfo first = login("acc-1");
        assertEquals("acc-1", first.getUID());
        assertEquals("acc-1", first.getUserName());
        // The answer carries no token, yet one is set, and a different one on each login (checked
        // below).
        assertFalse(first.getToken().isEmpty());
        // PayAdapter's pay params hold the same string as the login token.
        assertEquals(PayAdapter.getInstance().getPayParams(), first.getToken());

        UserInfo second = login("acc-2");
        assertEquals("acc-2", second.getUID());
        assertNotEquals(first.getToken(), second.getToken());
        // Two logins give exactly two notifier calls, and no logout is reported in between.
        assertEquals(List.of("LoginNotifier.onSuccess[acc-1]", "LoginNotifier.onSuccess[acc-2]"), calls);
    }

    @Test
    public void logoutClearsUser() {
        login("acc-1");
        factory.adtUser().logout(activity);
        assertNull(factory.adtUser().getUserInfo(activity));
        // Logout clears the pay params to an empty string rather than null.
        assertEquals("", PayAdapter.getInstance().getPayParams());
        // Index 1 because the login's onSuccess sits at index 0.
        assertEquals("LogoutNotifier.onSuccess", calls.get(1));
    }

    @Test
    public void switchAccountGoesThroughSignInCheck() {
        // Switching takes uid, name and token from the caller and needs no earlier login.
        UserAdapter.getInstance().switchAccountSuccessed(activity, "acc-3", "Nick", "token-3");
        assertEquals("acc-3", factory.adtUser().getUserInfo(activity).getUID());
        assertEquals(List.of("SwitchAccountNotifier.onSuccess[acc-3]"), calls);
    }

    @Test
    public void cancelsAndFailuresReachTheirNotifiers() {
        // Codes -2 and -4 both count as cancel and -1 as failure, in that order in the list below.
        for (int code : new int[] {-2, -4, -1}) {
            assertTrue(answer(auth(code, "acc-1")).isFinishing());
        }
        // The empty token fails the sign-in check, so this reports onFailed rather than onSuccess.
        UserAdapter.getInstance().switchAccountSuccessed(activity, "acc-3", "Nick", "");
        UserAdapter.getInstance().switchAccountCanceled();
        // A null message reaches the notifier as an empty string, since the recorder would print
        // null as the text null.
        UserAdapter.getInstance().switchAccountFailed(null);
        assertEquals(List.of("LoginNotifier.onCancel", "LoginNotifier.onCancel", "LoginNotifier.onFailed[, ]",
                "SwitchAccountNotifier.onFailed[uid or token is empty, ]", "SwitchAccountNotifier.onCancel",
                "SwitchAccountNotifier.onFailed[, ]"), calls);
    }

    @Test
    public void roleInfoIsKept() {
        GameRoleInfo role = new GameRoleInfo();
        factory.adtUser().setGameRoleInfo(activity, role, true);
        // The very instance is kept, not a copy.
        assertSame(role, CheckGameRoleInfo.gameRoleInfo);
    }
}
