// Stand-in for the YLH ad SDK (not served): it keeps its app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
