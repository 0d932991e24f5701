/*
 * Shows a short toast on the application context, so no activity is needed.
 */
package com.qf.dfsk.utils;

import android.widget.Toast;

import com.qf.dfsk.MyApplication;

public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
