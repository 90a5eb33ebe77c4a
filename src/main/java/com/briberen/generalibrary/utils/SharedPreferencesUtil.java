/*
 * Writes and reads single values in the private preferences file "share_data", choosing the typed
 * SharedPreferences call from the runtime type of the value or default. setParam saves
 * asynchronously through apply(). getParam returns the caller's default when the key is absent or
 * stored under another type. Its result is a plain Object that the caller has to cast back.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 轻量配置的存取；值的类型取自传入的对象（String、Integer、Boolean、Float、Long）
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * null 删除该项；其他类型按 toString 存为字符串
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, e.g. a Double 1.5 becomes the String
            // "1.5", so it can only be read back as a String.
            editor.putString(key, object.toString());
        }
        // apply() updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        editor.apply();
    }

    /**
     * 按默认值的类型读取；没有该项时返回默认值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The presence check comes first, so a missing key returns defaultObject itself, including
        // null, without reading any typed value.
        if (!sp.contains(key)) return defaultObject;
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof String || defaultObject == null) {
                // A null default reads the value as a String; if an int was stored there, the
                // ClassCastException is caught and null comes back.
                return sp.getString(key, (String) defaultObject);
            }
            // Any other default type gets the raw stored value, whatever its type.
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            // 存的类型与默认值不同
            return defaultObject;
        }
    }
}
