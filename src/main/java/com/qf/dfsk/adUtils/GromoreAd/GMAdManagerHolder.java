/*
 * Initializes the mediation ad SDK once per process, using the given app id, the game token as
 * user id and the device Android ID. hadInitConfig records whether the SDK's remote config has
 * loaded, either already at build time or later through a registered callback. destroy unregisters
 * that callback.
 */
package com.qf.dfsk.adUtils.GromoreAd;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.qf.dfsk.Constants;

public class GMAdManagerHolder {
    /**
     * Static guard: after the first init, later calls change app_id but do not initialize the SDK
     * again.
     */
    private static boolean sInit;
    private static String app_id = "";

    public static void init(Context context, String appid) {
        app_id = appid;
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildConfig(context));
            sInit = true;

        }
    }

    public static void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }

    private static GMAdConfig buildConfig(Context context) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        // The user id is the token value at the moment of first init; later token changes are not
        // passed on here.
        userInfoForSegment.setUserId(Constants.sGameToken);
        //配置广告SDK初始化时的自定义配置信息
        hadInitConfig = false;
        if (GMMediationAdSdk.configLoadSuccess()) {
            hadInitConfig = true;
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
        return new GMAdConfig.Builder()
                .setAppId(String.valueOf(app_id))
                .setAppName("我是答题王")
                .setPublisherDid(getAndroidId(context))
                .setDebug(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .build();
    }


    public static boolean hadInitConfig;
    /**
     * Registered in buildConfig only when config was not yet loaded, and removed by destroy.
     */
    private static GMSettingConfigCallback mSettingConfigCallback = () -> {
        Log.e("GMAdManagerHolder", "load ad 在config 回调中加载广告");
        hadInitConfig = true;
    };

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the lookup throws.
        return androidId;
    }
}
