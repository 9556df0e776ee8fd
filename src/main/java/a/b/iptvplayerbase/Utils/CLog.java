/*
 * Wraps logcat with a tag built as "tag_method", printed only while showLog is set. The Context
 * overloads also hand "tag_method - message" to BaseApplication.storeLog when the application is a
 * BaseApplication and isStoreAllLog is true, whatever showLog says.
 */
package a.b.iptvplayerbase.Utils;

import a.b.iptvplayerbase.BaseApplication;

import android.content.Context;
import android.util.Log;

public class CLog {
    /**
     * Starts false, and nothing in this class sets it.
     */
    private static boolean showLog;

    public static void d(String tag, String method, String message) {
        if (showLog) {
            // For example, d("Player", "start", "x") logs "x" under the tag "Player_start".
            Log.d(String.format("%s_%s", tag, method), message);
        }
    }

    public static void d(Context context, String tag, String method, String message, Throwable throwable) {
        context.getSharedPreferences("PlayerIptv", Context.MODE_PRIVATE).getBoolean("firebaseEnabled", false);
        // Other application classes skip storing, so only logcat output remains.
        if (context.getApplicationContext() instanceof BaseApplication) {
            if (((BaseApplication) context.getApplicationContext()).isStoreAllLog()) {
                ((BaseApplication) context.getApplicationContext()).storeLog(String.format("%s_%s - %s", tag, method, message));
            }
        }
        if (showLog) {
            Log.d(String.format("%s_%s", tag, method), message, throwable);
        }
    }

    public static void e(String tag, String method, String message) {
        if (showLog) {
            Log.d(String.format("%s_%s", tag, method), message);
        }
    }

    public static void e(Context context, String tag, String method, String message, Throwable throwable) {
        if (context.getApplicationContext() instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
            if (baseApplication.isStoreAllLog()) {
                baseApplication.storeLog(String.format("%s_%s - %s", tag, method, message));
            }
        }
        if (showLog) {
            Log.d(String.format("%s_%s", tag, method), message, throwable);
        }
    }

    public static void e(String tag, String method, String message, Throwable throwable) {
        if (showLog) {
            Log.d(String.format("%s_%s", tag, method), message, throwable);
        }
    }
}
