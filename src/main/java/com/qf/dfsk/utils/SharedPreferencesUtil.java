/*
 * Longs in the private preferences file dfsk, fetched through MyApplication's context on each
 * call, so the application must exist; putLong saves asynchronously through apply.
 */
package com.qf.dfsk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qf.dfsk.MyApplication;

public class SharedPreferencesUtil {
    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("dfsk", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
