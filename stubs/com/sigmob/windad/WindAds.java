// Stand-in for the Sigmob ad SDK (not served): it keeps its id and key.
package com.sigmob.windad;

import android.app.Activity;

public class WindAds {
    public static String sAppId;
    public static String sAppKey;

    public static void init(Activity activity, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }
}
