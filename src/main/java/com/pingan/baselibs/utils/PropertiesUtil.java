/*
 * Wraps the "app_properties" SharedPreferences with typed getters and setters under the SpKey
 * names, through one eagerly created instance.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import g.q.b.AppHolder;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PropertiesUtil {
    public static final PropertiesUtil instance = new PropertiesUtil();

    public interface SpKey {
        String READ_CACHE = "read_cache";
        String PERMISSION_STATE = "permission_state";
        String DEVICE_TOKEN = "device_token";
        String FIRST_START = "first_start";
        String USER_NOTIFY = "user_notify_";
    }

    public static PropertiesUtil getInstance() {
        return instance;
    }

    public SharedPreferences sp() {
        // Looked up on each call from the application context; Android caches SharedPreferences by
        // name, so the same object comes back.
        return AppHolder.getContext().getSharedPreferences("app_properties", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key is absent; a key stored with another type throws
        // ClassCastException.
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a later get sees
        // the value immediately.
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
