/*
 * Starts the CSJ ad SDK through TTAdSdk with the given app id.
 */
package com.qf.dfsk.adUtils.TTAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdMgHolder {
    public static void init(Context context, String appid) {
        TTAdSdk.init(context, appid);
    }
}
