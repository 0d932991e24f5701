/*
 * Test helpers shared with AppTest, plus a test that launches the app from its launcher intent
 * against a server offering all five platforms and prints the token, the started SDKs and the next
 * activity.
 */
package com.qf.dfsk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qf.dfsk.network.NetWorkUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sigmob.windad.WindAds;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.function.BooleanSupplier;

import gameserver.GameServer;

//the app from its launcher, and the host's part for the tests
@RunWith(RobolectricTestRunner.class)
public class Start {
    static GameServer server(String... platforms) throws Exception {
        GameServer server = new GameServer(platforms);
        // Every test that posts must call this first, or BASE_URL keeps pointing at an earlier
        // server.
        NetWorkUtil.BASE_URL = server.baseUrl();
        return server;
    }

    static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 20 ms, about ten seconds: the sleep gives the worker time for its
        // exchange, and idling runs the main-thread callbacks it posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check turns a timeout into a test failure.
        Assert.assertTrue(done.getAsBoolean());
    }

    static String startedSdks() {
        // Slot order is CSJ, KS, GM, Sigmob id, Sigmob key, YLH; a GM SDK that has not started
        // prints null.
        return TTAdSdk.sAppId + " " + KsAdSDK.sAppId + " " + (GMMediationAdSdk.sConfig == null ? null : GMMediationAdSdk.sConfig.appId)
                + " " + WindAds.sAppId + " " + WindAds.sAppKey + " " + GDTAdSdk.sAppId;
    }

    @Test
    public void start() throws Exception {
        server("csj:csj_id:", "ks:ks_id:", "gm:gm_id:", "sigmob:sigmob_id:sigmob_key", "ylh:ylh_id:");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.qf.dfsk");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        await(splash::isFinishing);
        System.out.println("token " + Constants.sGameToken + "; ad SDKs started: " + startedSdks() + "; after the splash: " + shadowOf(splash).getNextStartedActivity());
    }
}
