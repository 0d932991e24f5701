/*
 * Starts the YLH ad SDK through GDTAdSdk with the given app id.
 */
package com.qf.dfsk.adUtils.YLHAd;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

public class YLHAdMgHolder {
    public static void init(Context context, String appid) {
        GDTAdSdk.init(context, appid);
    }
}
