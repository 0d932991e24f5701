// Stand-in for the GroMore SDK (not served): it keeps its config; loading it calls the callbacks.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    public static GMAdConfig sConfig;
    public static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        sConfig = config;
        // Callbacks run at once here; GroMore calls them only after loading its config.
        new ArrayList<>(sCallbacks).forEach(GMSettingConfigCallback::configLoad);
    }

    public static boolean configLoadSuccess() {
        return sConfig != null;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }
}
