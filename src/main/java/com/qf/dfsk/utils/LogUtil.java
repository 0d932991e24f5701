/*
 * Logs every debug message under the one tag dfsk.
 */
package com.qf.dfsk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("dfsk", msg);
    }
}
