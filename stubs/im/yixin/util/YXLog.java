package im.yixin.util;

import android.util.Log;

/**
 * Stand-in for the messenger SDK's log: each line goes to android.util.Log, tagged with the
 * calling class's simple name.
 */
public class YXLog {

    public static void i(Class<?> type, String message) {
        Log.i(type.getSimpleName(), message);
    }

    public static void d(Class<?> type, String message) {
        Log.d(type.getSimpleName(), message);
    }

    public static void e(Class<?> type, String message) {
        Log.e(type.getSimpleName(), message);
    }

    public static void e(Class<?> type, String message, Throwable throwable) {
        Log.e(type.getSimpleName(), message, throwable);
    }
}
