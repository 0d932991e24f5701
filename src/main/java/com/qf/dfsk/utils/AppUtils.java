/*
 * Activity window helpers and a clipboard reader.
 */
package com.qf.dfsk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class AppUtils {
    public static void fullScreen(Activity activity) {
        // Removes only the title bar and, like any requestWindowFeature call, must come before
        // setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String getStringFromClipboard(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Gives "" when there is no clip or no items, else the first item as text; for example, a
        // URI clip becomes its string form.
        return clip == null || clip.getItemCount() == 0 ? "" : clip.getItemAt(0).coerceToText(context).toString();
    }
}
