/*
 * Sends forms to the game server. getToken stores the token, starts the ad SDKs from
 * platform_data, sets canSkip and hides the splash, or lets the splash offer feedback on failure.
 * dayLive and postSuggest send sGameToken as it is at call time, which stays empty until getToken
 * or getWxTokenCode stores one.
 */
package com.qf.dfsk.network;

import android.os.Handler;
import android.os.Looper;

import com.qf.dfsk.Constants;
import com.qf.dfsk.MyApplication;
import com.qf.dfsk.adUtils.AdConfigManager;
import com.qf.dfsk.adUtils.AdMgHolder;
import com.qf.dfsk.entitys.AdInfoEntity;
import com.qf.dfsk.utils.LogUtil;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

//后台线程发出表单，主线程处理回答，失败时为 null
public class NetWorkUtil {
    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static String w = "", h = "", os = "", model = "", os_ver = "", webkit = "";

    /**
     * One worker runs posts in call order, but each form is built on the calling thread, so a
     * dayLive called before getToken answers still carries the old token.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void getToken() {
        post("getToken", device(), json -> {
            if (json == null) {
                if (Constants.SplashActivity != null) Constants.SplashActivity.showSuggest();
                return;
            }
            Constants.sGameToken = json.optString("token");
            // The GM config takes sGameToken as its user id, as AppTest checks, so the token must
            // be stored before the SDKs start.
            AdMgHolder.init(MyApplication.getContext(), AdInfoEntity.getEntity(json).getPlatform_data());
            AdConfigManager.canSkip = true;
            if (Constants.SplashActivity != null) Constants.SplashActivity.hideSplash();
        });
    }

    public static void dayLive() {
        post("dayLive", device() + form("token", Constants.sGameToken), json -> LogUtil.d("dayLive " + json));
    }

    public static void postSuggest(String content, String contact) {
        post("suggest", form("content", content, "contact", contact, "token", Constants.sGameToken, "channel", Constants.Channel),
                json -> LogUtil.d("suggest " + json));
    }

    public static void getWxTokenCode(String code) {
        post("wxLogin", form("code", code), json -> {
            if (json != null) Constants.sGameToken = json.optString("token");
        });
    }

    private static String device() {
        return form("w", w, "h", h, "os", os, "model", model, "os_ver", os_ver, "webkit", webkit, "channel", Constants.Channel);
    }

    private static String form(String... pairs) {
        StringBuilder form = new StringBuilder();
        // Takes key, value pairs and needs an even count. It yields "&key=value" per pair, with
        // only the value URL-encoded; for example, ("code", "a b") gives "&code=a+b".
        for (int i = 0; i < pairs.length; i += 2) {
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    private static void post(String path, String form, Consumer<JSONObject> callback) {
        EXECUTOR.execute(() -> {
            JSONObject json = null;
            try {
                URLConnection conn = new URL(BASE_URL + path).openConnection();
                conn.setDoOutput(true);
                // substring(1) drops the leading '&'; the encoded form is plain ASCII, so the
                // default charset of getBytes does not change it.
                conn.getOutputStream().write(form.substring(1).getBytes());
                // Any I/O error, HTTP error status or non-JSON body ends here and leaves json
                // null.
                json = new JSONObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                LogUtil.d(path + " failed: " + e);
            }
            JSONObject answer = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(answer));
        });
    }
}
