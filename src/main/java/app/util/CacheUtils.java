/*
 * Every call reopens the same private preferences file through prefs. put picks the typed setter
 * from the value's runtime class, and get picks the getter from the default's class, so a key must
 * be read with a default of the type it was written with.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts (login state, first-run flags, plan and points rules) in one
 * SharedPreferences file. get returns a boxed value of the default's type, which callers cast.
 */
public class CacheUtils {

    private static final String FILE_NAME = "jalverex_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString, e.g. a Double 1.5 becomes "1.5"; a null
            // value makes putString remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Only a null or String default reaches here; a default of any other type fails this cast,
        // and a key stored as another type makes getString throw ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
