/*
 * Static ad switches per platform, all on at start, plus a skip flag that NetWorkUtil sets once a
 * token arrives.
 */
package com.qf.dfsk.adUtils;

import android.widget.FrameLayout;

public class AdConfigManager {
    public static boolean canSkip;
    public static boolean isCSJOpen = true, isKSOpen = true, isGMOpen = true, isSMOpen = true, isYLHOpen = true;
    private static FrameLayout mSplashFl;

    public static void setSplashFl(FrameLayout splashFl) {
        mSplashFl = splashFl;
    }
}
