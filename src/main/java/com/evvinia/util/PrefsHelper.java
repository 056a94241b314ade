/*
 * Wraps the app's default SharedPreferences, reached through BaseApplication.appContext, so that
 * context must be set before any read or write. Writes go through applyOrCommit. It calls
 * Editor.apply by reflection when the method exists, and falls back to a blocking commit when it
 * does not or when invoking it throws.
 */
package com.evvinia.util;

import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import de.blinkt.openvpn.core.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsHelper {
    public static String keyShowWelcome ="PREF_KEY_IS_WELCOME_SCREEN_SHOW";
    public static String keyId ="PREF_KEY_ID";
    /**
     * Looked up once at class load; null means apply is unavailable.
     */
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            return Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static void applyOrCommit(Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException | IllegalAccessException e) {
            }
        }
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext).edit();
        editor.putBoolean(key, value);
        applyOrCommit(editor);
    }
}
