package im.yixin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the messenger SDK's preference store: init keeps the SDK's SharedPreferences.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("yixin_gamesdk", Context.MODE_PRIVATE);
    }
}
