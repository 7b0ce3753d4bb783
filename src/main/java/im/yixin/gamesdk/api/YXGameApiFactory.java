/*
 * Gives the game one YXGameApi that forwards most calls to a delegate in the static field real.
 * While real is null, those calls fall back to false, an empty string, null, the stored
 * application context or no action. init may run once. In a non-main process it installs a
 * ShellYXGameApi at once. In the main process it prepares the plugin loader and loads the plugin
 * on a new thread, which then makes the plugin's API the delegate. Listeners added through
 * registerGameMonitor share one list; the loader thread calls each with 0 or -2 when loading ends
 * and relays later plugin events to all of them.
 */
package im.yixin.gamesdk.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.gamesdk.plugin.instrumentation.InstrumentationProvider;
import im.yixin.gamesdk.plugin.PluginLoader;
import im.yixin.gamesdk.plugin.hook.HookInstrumentation;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.util.PreferenceUtil;
import im.yixin.util.Util;
import im.yixin.util.YXLog;
import im.yixin.util.reflect.Reflect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YXGameApiFactory implements YXGameApi {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Volatile because the loader thread writes it while other threads read it through isReady; it
     * stays null until the plugin loads.
     */
    private static volatile YXGameApi real = null;
    /**
     * Set by init before any loading, so a second init throws even after a failed load.
     */
    private static YXGameApiFactory api = null;
    /**
     * Copy-on-write, so the loader thread iterates a snapshot while listeners are added or
     * removed; the synchronized blocks only serialize writers.
     */
    private final List<YXGameCallbackListener<Void>> monitor = new CopyOnWriteArrayList<YXGameCallbackListener<Void>>();

    private YXGameApiFactory() {

    }

    /**
     * sdk初始化
     *
     * @param listener 初始化结果回调
     * @return 返回的api不为null，也可能是{@link ShellYXGameApi}
     */
    public static YXGameApi init(Context context, YXGameCallbackListener<Void> listener) {
        if (YXGameApiFactory.api != null) {
            throw new IllegalStateException("sdk已经初始化，请不要重复调用");
        }
        if (listener == null) {
            throw new IllegalArgumentException("YXGameCallbackListener不能为空");
        }

        // In a non-main process the listener is never registered or called, and no plugin is
        // loaded.
        if (Util.isMainProcess(context) == false) {
            api = new YXGameApiFactory();
            real = new ShellYXGameApi();
        } else {
            androidPCompat();
            // Stored before checkConfig, which reads this static field.
            YXGameApiFactory.context = context.getApplicationContext();
            checkConfig();
            // api must exist before the listener is registered and before the thread starts, since
            // the thread reads api.getMonitor().
            api = new YXGameApiFactory();
            PreferenceUtil.init(YXGameApiFactory.context);
            PluginLoader.init(YXGameApiFactory.context);
            // The original context is passed because only an Activity has its instrumentation
            // swapped; an application context passes through unchanged.
            replaceActivityInstrumentation(context);
            api.registerGameMonitor(listener);
            new Thread() {
                public void run() {
                    boolean success;
                    try {
                        // On false the failure is reported like any exception during loading.
                        if (PluginLoader.getInstance().loadPlugin() == false) {
                            throw new IllegalStateException("插件加载失败");
                        }
                        real = PluginLoader.getInstance().getGameApi();
                        // Every event the plugin reports later goes to each listener in the list
                        // at that moment, including ones added after init.
                        real.registerGameMonitor(new YXGameCallbackListener<Void>() {
                            @Override
                            public void callback(int code, Void result) {
                                List<YXGameCallbackListener<Void>> monitors = api.getMonitor();
                                if (monitors.size() > 0) {
                                    for (YXGameCallbackListener<Void> monitor : monitors) {
                                        monitor.callback(code, result);
                                    }
                                }
                            }
                        });
                        success = true;
                    } catch (Exception e) {
                        YXLog.e(YXGameApiFactory.class, "初始化异常", e);
                        success = false;
                    }
                    // The list is read when loading ends, so listeners removed before then get no
                    // result.
                    List<YXGameCallbackListener<Void>> monitors = api.getMonitor();
                    if (monitors.size() > 0) {
                        for (YXGameCallbackListener<Void> monitor : monitors) {
                            // Every listener gets the same code, and isReady may already be true,
                            // because real is assigned before this loop runs.
                            if (success) {
                                monitor.callback(0, null);
                            } else {
                                // Results arrive on the loader thread: 0 means success, -2 means
                                // the plugin failed to load or loading threw.
                                monitor.callback(-2, null);
                            }
                        }
                    }
                }

            }.start();
        }
        // In the main process the instance returns before loading ends, so calls made now get the
        // fallback values.
        return api;
    }

    private static void androidPCompat() {
    }

    private static void checkConfig() {
        if (Util.isApkDebugable(context)) {
            Util.checkManifest(context);
        }
    }

    /**
     * Acts only on an Activity whose mInstrumentation is non-null and not already a
     * HookInstrumentation, so repeated calls don't replace it again; nothing changes if there is
     * no provider instance.
     */
    private static void replaceActivityInstrumentation(Context activity) {
        if (activity instanceof Activity) {
            Object ins = Reflect.on(activity).field("mInstrumentation").get();
            if (ins != null && (ins instanceof HookInstrumentation) == false) {
                InstrumentationProvider ip = InstrumentationProvider.getInstance();
                if (ip != null) {
                    Instrumentation target = ip.getInstrumentation();
                    Reflect.on(activity).set("mInstrumentation", target);
                }
            }
        }
    }

    public static YXGameApi get() {
        return api;
    }

    @Override
    public boolean isReady() {
        // Ready means only that a delegate exists, so with the shell in a non-main process it is
        // true at once.
        return real != null;
    }

    @Override
    public boolean registerGame() {
        return isReady() && real.registerGame();
    }

    @Override
    public void unRegisterGame() {
        if (isReady()) {
            real.unRegisterGame();
        }
    }

    @Override
    public boolean sendRequest(BaseReq request) {
        return isReady() && real.sendRequest(request);
    }

    @Override
    public String getGameId() {
        return isReady() ? real.getGameId() : "";
    }

    @Override
    public String getGameSecret() {
        return isReady() ? real.getGameSecret() : "";
    }

    @Override
    public Context getApplicationContext() {
        // Before the plugin loads, returns the application context stored by init.
        return isReady() ? real.getApplicationContext() : context;
    }

    @Override
    public void login(Activity activity) {
        if (isReady()) {
            replaceActivityInstrumentation(activity);
            real.login(activity);
        }
    }

    @Override
    public void login(Activity activity, String accountId) {
        if (isReady()) {
            replaceActivityInstrumentation(activity);
            real.login(activity, accountId);
        }
    }

    @Override
    public void logout() {
        if (isReady()) {
            real.logout();
        }
    }

    @Override
    public boolean isLogin() {
        return isReady() && real.isLogin();
    }

    @Override
    public void exit(Activity activity, YXGameCallbackListener<Boolean> listener) {
        if (isReady()) {
            real.exit(activity, listener);
        }
    }

    @Override
    public boolean isYXAppInstalled() {
        return isReady() && real.isYXAppInstalled();
    }

    @Override
    public boolean isSupportOauth() {
        return isReady() && real.isSupportOauth();
    }

    @Override
    public boolean isSupportCollect() {
        return isReady() && real.isSupportCollect();
    }

    @Override
    public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler) {
        return isReady() && real.handleIntent(intent, handler);
    }

    @Override
    public String getToken() {
        return isReady() ? real.getToken() : null;
    }

    @Override
    public void getAccountInfo(YXGameCallbackListener<GameAccount> listener) throws Exception {
        // When not ready, the listener never fires and no exception is thrown, so a waiting caller
        // hears nothing.
        if (isReady()) {
            real.getAccountInfo(listener);
        }
    }

    @Override
    public void registerGameMonitor(YXGameCallbackListener<Void> listener) {
        synchronized (monitor) {
            if (listener != null) {
                // Null is ignored and duplicates are kept, so a listener added twice is called
                // twice per event.
                monitor.add(listener);
            }
        }
    }

    @Override
    public void unregisterGameMonitor(YXGameCallbackListener<Void> listener) {
        synchronized (monitor) {
            if (listener != null) {
                monitor.remove(listener);
            }
        }
    }

    private List<YXGameCallbackListener<Void>> getMonitor() {
        return monitor;
    }
}
