/*
 * Runs the channel adapters end to end in one Robolectric test. It installs printing notifiers on
 * the QuickSDK singleton and builds the adapters from AdapterFactory. It then drives init, login,
 * role info, pay, logout and exit on a plain host activity. Login is completed by starting
 * YXEntryActivity with a SendAuthToYX response in its intent. The static flag initAnswered is the
 * only state the notifier proxies share with the test body, and it ends the wait for init.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.yixin.AdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.ralriro.dtszj.cloudgame.yxapi.YXEntryActivity;

import im.yixin.open.sdk.api.SendAuthToYX;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host SDK under Robolectric: loads the adapters from AdapterFactory, runs each job on a
 * plain host activity, plays the messenger's login answer, and prints what every notifier hears.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Read by the wait loop after init; nothing resets it once it is true.
     */
    private static boolean initAnswered;

    @Test
    public void run() throws Exception {
        // Notifiers go in before any adapter call, because the init wait below ends only when the
        // init proxy has been called.
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(printer(InitNotifier.class));
        sdk.setLoginNotifier(printer(LoginNotifier.class));
        sdk.setLogoutNotifier(printer(LogoutNotifier.class));
        sdk.setSwitchAccountNotifier(printer(SwitchAccountNotifier.class));
        sdk.setPayNotifier(printer(PayNotifier.class));
        sdk.setExitNotifier(printer(ExitNotifier.class));

        IAdapterFactory factory = new AdapterFactory();
        // setup() takes the activity through create, start and resume, so the adapters get a live
        // activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Application init runs before init, in the same order TestHost.initSdk uses.
        factory.adtActivity().onApplicationInit(host.getApplication());
        factory.adtActivity().onCreate(host);
        factory.adtSdk().init(host);
        // The plug-in loads on its own thread and answers on the UI thread.
        for (int i = 0; i < 500 && !initAnswered; i++) {
            // Up to 500 passes of 10 ms, about five seconds; if init never answers, no assertion
            // fails and the calls below still run.
            Thread.sleep(10);
            // Posted tasks run only when the test idles the main looper, so without this the init
            // answer would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Login only asks the messenger; the result comes when the entry activity below is started
        // with the response.
        factory.adtUser().login(host);
        // The messenger answers the entry activity with the account that signed in.
        SendAuthToYX.Resp auth = new SendAuthToYX.Resp();
        // errCode 0 is the success case; LoginTest maps -2 and -4 to cancel and -1 to failure.
        auth.errCode = 0;
        // The code field carries the account id, which LoginTest shows becoming both uid and user
        // name.
        auth.code = "player-1001";
        Intent answer = new Intent(host, YXEntryActivity.class);
        auth.writeTo(answer);
        // Only create() is called; LoginTest shows that this alone delivers the answer and
        // finishes the activity.
        Robolectric.buildActivity(YXEntryActivity.class, answer).create();

        factory.adtUser().setGameRoleInfo(host, new GameRoleInfo(), true);
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-order-7");
        order.setGoodsName("Gold");
        order.setCount(60);
        // The channel order string holds a trade serial id and a pay URL as key=value pairs joined
        // by &; PayTest shows an order without pay_url failing. The role argument is null here.
        factory.adtPay().pay(host, "sdk-order-7", "trade_serialid=T7&pay_url=https://pay.example/T7", order, null);
        // LoginTest checks that logout clears the user and the pay params, and EntryAndAppTest
        // that exit reports ExitNotifier.onSuccess.
        factory.adtUser().logout(host);
        factory.adtSdk().exit(host);
    }

    /**
     * Builds a dynamic proxy for a notifier interface that prints each call as Type.method
     * followed by its arguments.
     */
    private static <T> T printer(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Any call on the init notifier, success or failure, counts as an answer.
            initAnswered |= type == InitNotifier.class;
            // The proxy gets null, not an empty array, for a method without parameters, hence the
            // check.
            String heard = args == null ? "" : Arrays.toString(args);
            // Only the first argument is checked, so a UserInfo in another position prints through
            // toString.
            if (args != null && args[0] instanceof UserInfo) {
                UserInfo user = (UserInfo) args[0];
                heard = "uid=" + user.getUID() + " name=" + user.getUserName() + " token=" + user.getToken();
            }
            System.out.println(type.getSimpleName() + "." + method.getName() + " " + heard);
            return null;
        }));
    }
}
