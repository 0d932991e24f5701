/*
 * Starts Sigmob through WindAds; unlike the others it needs an Activity and an app key.
 */
package com.qf.dfsk.adUtils.SIGAd;

import android.app.Activity;

import com.sigmob.windad.WindAds;

public class SIGAdMgHolder {
    public static void init(Activity activity, String appid, String appkey) {
        WindAds.init(activity, appid, appkey);
    }
}
