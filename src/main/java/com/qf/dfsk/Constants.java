/*
 * Process-wide static state: the splash screen, channel, game token, WeChat API and the foreground
 * activity that BaseActivity sets on each resume.
 */
package com.qf.dfsk;

import android.app.Activity;

import com.qf.dfsk.activitys.SplashActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    public static SplashActivity SplashActivity;
    public static String Channel = "";
    public static String sGameToken = "";
    public static IWXAPI wx_api;
    //前台页面
    public static Activity sActivity;

    public static Activity getActivity() {
        return sActivity;
    }
}
