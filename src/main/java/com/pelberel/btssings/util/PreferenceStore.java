/*
 * Wraps one SharedPreferences file, named after the app package and opened in private mode, behind
 * a lazily created shared instance. Each setter writes a single key with apply, so the value can
 * be read at once but is saved to disk in the background. Each getter returns the given default
 * when the key is absent. The YWS app context must be available before the first getInstance call.
 */
package com.pelberel.btssings.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelberel.btssings.app.YWS;

public class PreferenceStore {
    private static PreferenceStore instance;
    private SharedPreferences prefs = null;

    public PreferenceStore() {
        initPrefs();
    }

    private void initPrefs() {
        prefs = YWS.getAppContext().getSharedPreferences(YWS.getAppContext().getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        if (instance == null) instance = new PreferenceStore();
        return instance;
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
