/*
 * Reads the launcher status flag from the "share_data" preferences and defaults to true when it is
 * unset. CommonUtils.appContext must be set first, or the call throws NullPointerException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

/**
 * 读取配置
 */
public class PrefsUtils {

    public static boolean getLauncherStatus() {
        Context context = CommonUtils.appContext;
        Objects.requireNonNull(context, "u should init first");
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("launcherStatus", true);
    }
}
