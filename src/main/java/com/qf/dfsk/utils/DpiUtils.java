/*
 * Screen width and height in dp: pixels divided by density, rounded, so 720 px at density 2.0
 * gives 360.
 */
package com.qf.dfsk.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DpiUtils {
    public static int getScreenDPWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.round(dm.widthPixels / dm.density);
    }

    public static int getScreenDPHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.round(dm.heightPixels / dm.density);
    }
}
