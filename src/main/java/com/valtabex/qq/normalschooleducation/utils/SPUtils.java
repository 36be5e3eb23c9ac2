/*
 * Reads and writes single values in the app's private preferences file. The typed
 * SharedPreferences call is chosen by the runtime class of the value or of the default.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtabex.qq.normalschooleducation.constants.MyApplication;

/**
 * Saved settings and login state. The type of a value is taken from the value put, and from the
 * default when read.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Looked up through the application context on each call, so callers need no Context of their
     * own.
     */
    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply() returns at once and writes to disk later; a get right after still sees the new
        // value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or String default lands here. A default of any other unlisted type throws
        // ClassCastException on the cast. Reading a key with a default of another type than the
        // stored one, such as a stored Integer read with a String default, also throws.
        return sp.getString(key, (String) defaultObject);
    }
}
