/*
 * Looks up SharedPreferences.Editor.apply once by reflection when the class loads, and exposes it,
 * or null if the method is absent.
 */
package app.util;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class EditorApplyReflect {
    public static final Method applyMethod;

    static {
        Method m = null;
        try {
            m = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            // apply() unavailable, leave null
        }
        applyMethod = m;
    }

}
