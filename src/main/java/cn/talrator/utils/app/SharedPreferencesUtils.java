package cn.talrator.utils.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Base of the app's preference stores: values kept in the SharedPreferences file "talrator",
 * typed by the default value they are read with.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "talrator";
    protected SharedPreferences sharedPreferences;

    public SharedPreferencesUtils(Application context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float as such, anything else as its text.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The value under key, of the default value's type; the default when none is stored.
     */
    public Object getValue(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defValue);
        }
        return sharedPreferences.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    /**
     * Stores the object as JSON.
     */
    public void setObject(String key, Object object) {
        sharedPreferences.edit().putString(key, new Gson().toJson(object)).apply();
    }
}
