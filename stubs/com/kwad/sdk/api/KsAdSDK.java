// Stand-in for the KS ad SDK (not served): it keeps its app id.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
