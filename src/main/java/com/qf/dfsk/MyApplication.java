/*
 * Stores itself as the static context on create and starts Umeng analytics; getContext,
 * sendUMEvent and playWav use that context, so they need onCreate to have run.
 */
package com.qf.dfsk;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    private static MyApplication sInstance;
    private static SoundPool sSoundPool;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "base_channel", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static Context getContext() {
        return sInstance;
    }

    public static void sendUMEvent(String event) {
        MobclickAgent.onEvent(sInstance, event);
    }

    public static void playWav(int resId) {
        if (sSoundPool == null) {
            sSoundPool = new SoundPool.Builder().build();
            // The pool is built once; each load finishes asynchronously, and the listener then
            // plays that sample once at full volume, with no loop and at normal rate.
            sSoundPool.setOnLoadCompleteListener((pool, id, status) -> pool.play(id, 1, 1, 0, 0, 1));
        }
        sSoundPool.load(sInstance, resId, 1);
    }
}
