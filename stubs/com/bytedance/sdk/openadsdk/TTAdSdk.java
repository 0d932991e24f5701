// Stand-in for the CSJ ad SDK (not served): it keeps its app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
