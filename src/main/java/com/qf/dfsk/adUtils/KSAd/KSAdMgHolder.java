/*
 * Starts the KS ad SDK through KsAdSDK with the given app id.
 */
package com.qf.dfsk.adUtils.KSAd;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

public class KSAdMgHolder {
    public static void init(Context context, String appid) {
        KsAdSDK.init(context, appid);
    }
}
