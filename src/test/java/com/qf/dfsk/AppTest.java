/*
 * Robolectric tests that run the splash, feedback, ad SDK start and WeChat login flows against a
 * local GameServer, checking Constants, the SDKs' static fields and the server's records. launch
 * steers channel detection through the APK path and clipboard, and await pumps the main looper
 * until posted answers land. No statics are reset, so each check either pins only the fields its
 * test sets or compares with a before value.
 */
package com.qf.dfsk;

import static com.qf.dfsk.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Bundle;
import android.view.*;
import android.widget.EditText;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.qf.dfsk.activitys.*;
import com.qf.dfsk.adUtils.*;
import com.qf.dfsk.adUtils.GromoreAd.GMAdManagerHolder;
import com.qf.dfsk.entitys.AdInfoEntity;
import com.qf.dfsk.network.NetWorkUtil;
import com.qf.dfsk.utils.SharedPreferencesUtil;
import com.qf.dfsk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    //apk: channel.apk has META-INF/channel_file {"qd":"apk"}
    private SplashActivity launch(String apk, String clipboard) {
        // An empty path makes ChannelUtils fail to open the APK, so the channel must then come
        // from the clipboard.
        app.getApplicationInfo().sourceDir = apk;
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", clipboard));
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void launchTakesChannelAndDeviceAndKeepsBack() throws Exception {
        // server() points BASE_URL at a fresh server, and stopping it makes every post fail, so
        // getToken answers null.
        server().stop();
        launch("src/test/resources/channel.apk", "hbGame#abc");
        // The APK's qd wins over the clipboard; otherwise the text after hbGame# is used, and an
        // empty suffix falls back to base_channel.
        assertEquals("apk", Constants.Channel);
        launch("", "hbGame#abc");
        assertEquals("abc", Constants.Channel);
        launch("", "hbGame#");
        assertEquals("base_channel", Constants.Channel);
        var splash = launch("", "");
        //Robolectric's user agent has "Mobile Safari/534.30"
        assertEquals("534.30 robolectric 320", NetWorkUtil.webkit + " " + NetWorkUtil.model + " " + NetWorkUtil.w);
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        View feedback = splash.findViewById(R.id.post_msg);
        // Idling the looper delivers the failed getToken's null answer, which shows the feedback
        // button.
        await(feedback::isShown);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void tokenAnswerStartsSdksAndOpensMain() throws Exception {
        var server = server("csj:c1:", "sigmob:s1:sk");
        var splash = launch("", "");
        // Waits for a dayLive post to reach the server as well, not just for the splash to finish.
        await(() -> splash.isFinishing() && !server.activeDevices.isEmpty());
        assertTrue(server.tokens.containsValue(Constants.sGameToken));
        assertTrue(startedSdks().matches("c1 .* s1 sk .*"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackFromSplashOnceInTenMinutes() throws Exception {
        var server = server();
        var splash = launch("", "");
        // The click opens SuggestActivity for a result with request code 1122 and finishes the
        // splash.
        splash.findViewById(R.id.post_msg).performClick();
        var opened = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(1122, opened.requestCode);
        await(splash::isFinishing);
        var suggest = Robolectric.buildActivity(SuggestActivity.class, opened.intent).setup().get();
        suggest.findViewById(R.id.post).performClick();
        // An empty text is refused with a toast and leaves last_post_suggest at 0.
        assertEquals("内容为空 0", ShadowToast.getTextOfLatestToast() + " " + SharedPreferencesUtil.getLong("last_post_suggest", 0));
        ((EditText) suggest.findViewById(R.id.et)).setText("好玩");
        suggest.findViewById(R.id.post).performClick();
        assertTrue(suggest.isFinishing());
        await(() -> !server.feedback.isEmpty());
        assertEquals("好玩 " + Constants.sGameToken, server.feedback.get(0).get("content") + " " + server.feedback.get(0).get("token"));
        shadowOf(splash).clearNextStartedActivities();
        splash.findViewById(R.id.post_msg).performClick();
        // Right after a sent post, a second click only shows a toast and opens nothing.
        assertEquals("反馈已收到，请不要重复提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        suggest.findViewById(R.id.back).performClick();
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void adSdksStartWhenListedAndSwitchedOn() throws Exception {
        // GM init takes its user id from sGameToken, which the check below expects to be t1.
        Constants.sGameToken = "t1";
        // A null platform list must start nothing, so every slot keeps its earlier value.
        String before = startedSdks();
        AdMgHolder.init(app, null);
        assertEquals(before, startedSdks());
        // Five known platforms plus an unknown x, which must be skipped; only sigmob has an
        // app_key. KS is switched off just for this init, so its slot stays null, and it is
        // switched back on at once.
        var answer = new JSONObject("{platform_data:[{platform:csj,app_id:c1},{platform:ks,app_id:k1},{platform:gm,app_id:g1},"
                + "{platform:sigmob,app_id:s1,app_key:sk},{platform:ylh,app_id:y1},{platform:x}]}");
        AdConfigManager.isKSOpen = false;
        AdMgHolder.init(app, AdInfoEntity.getEntity(answer).getPlatform_data());
        AdConfigManager.isKSOpen = true;
        assertEquals("c1 null g1 s1 sk y1", startedSdks());
        GMAdManagerHolder.init(app, "g2");
        // A second init with g2 keeps the first config, appId g1, and reports hadInitConfig true.
        assertEquals("g1 t1 true", GMMediationAdSdk.sConfig.appId + " " + GMMediationAdSdk.sConfig.userInfo.userId + " " + GMAdManagerHolder.hadInitConfig);
        GMAdManagerHolder.destroy();
        assertTrue(GMMediationAdSdk.sCallbacks.isEmpty());
    }

    //WeChat's part: the intent that it sends back for a SendAuth answer
    private boolean wxAnswerCloses(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The WeChat token extra marks the intent as a WeChat message for WXEntryActivity to
        // handle.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
    }

    @Test
    public void wxLoginSendsCodeOnlyOnSuccess() throws Exception {
        var server = server();
        assertTrue(wxAnswerCloses(0, "code1"));
        await(() -> Constants.sGameToken.equals(server.tokens.get("code1")));
        // A non-zero errCode must still close the entry but send no wxLogin.
        assertTrue(wxAnswerCloses(-4, "code2"));
        NetWorkUtil.dayLive();
        // dayLive runs on the same single worker after any code2 login would have, so once dayLive
        // arrives, a missing code2 token is final.
        await(() -> !server.activeDevices.isEmpty());
        assertFalse(server.tokens.containsKey("code2"));
    }
}
