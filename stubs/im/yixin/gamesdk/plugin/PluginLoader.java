package im.yixin.gamesdk.plugin;

import android.content.Context;

import im.yixin.gamesdk.api.YXGameApi;

/**
 * Stand-in for the messenger's plug-in loader: the sign-in plug-in it loads is PluginYXGameApi.
 */
public class PluginLoader {

    private static final PluginLoader instance = new PluginLoader();

    private Context context;
    private YXGameApi gameApi;

    public static void init(Context context) {
        instance.context = context;
    }

    public static PluginLoader getInstance() {
        return instance;
    }

    public boolean loadPlugin() {
        if (context == null) {
            return false;
        }
        gameApi = new PluginYXGameApi(context);
        return true;
    }

    public YXGameApi getGameApi() {
        return gameApi;
    }
}
