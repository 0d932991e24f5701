/*
 * Startup screen that blocks the back key, fills device and browser details into static fields on
 * NetWorkUtil, picks the channel into Constants.Channel, hands its ad container to AdConfigManager
 * and then fires the token and daily-activity requests. The instance stays in
 * Constants.SplashActivity until it leaves. The public hideSplash moves to MainActivity only when
 * AdConfigManager.canSkip is set. The public showSuggest reveals a feedback button that opens
 * SuggestActivity, limited to once per ten minutes by a shared-preferences timestamp.
 */
package com.qf.dfsk.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qf.dfsk.Constants;
import com.qf.dfsk.MyApplication;
import com.qf.dfsk.R;
import com.qf.dfsk.adUtils.AdConfigManager;
import com.qf.dfsk.entitys.ChannelBean;
import com.qf.dfsk.network.NetWorkUtil;
import com.qf.dfsk.utils.AppUtils;
import com.qf.dfsk.utils.ChannelUtils;
import com.qf.dfsk.utils.DpiUtils;
import com.qf.dfsk.utils.LogUtil;
import com.qf.dfsk.utils.SharedPreferencesUtil;
import com.qf.dfsk.utils.ToastUtils;

public class SplashActivity extends BaseActivity {

    private FrameLayout mSplashAdFl;
    public RelativeLayout mSplashRl;
    private ImageView sendSuggest;
    private boolean hadGotoSuggest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        AppUtils.hideStatusBar(this);
        setContentView(R.layout.activity_splash);
        Constants.SplashActivity = this;
        MyApplication.sendUMEvent("Splash");
        initView();
        // getWebInfo and getChannel run before the token and activity requests below, so the
        // NetWorkUtil device fields and Constants.Channel are already filled when those calls
        // start.
        getWebInfo();
        getChannel();
        // Runs after initView has looked up the ad container; before that mSplashAdFl is still
        // null.
        AdConfigManager.setSplashFl(mSplashAdFl);
        //获取游戏token
        NetWorkUtil.getToken();
        //活跃
        NetWorkUtil.dayLive();
    }

    //初始化布局
    private void initView() {
        mSplashAdFl = findViewById(R.id.splash_fl);
        mSplashRl = findViewById(R.id.splashRl);
        mSplashRl.setVisibility(View.VISIBLE);
        // The empty listener makes the full-screen layout clickable, so taps on it are consumed
        // and do not reach views beneath it.
        mSplashRl.setOnClickListener(v -> { });
        sendSuggest = findViewById(R.id.post_msg);
        sendSuggest.setOnClickListener(v -> gotoSuggest());
        // The feedback button stays hidden until showSuggest is called.
        sendSuggest.setVisibility(View.GONE);
    }

    //禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the splash screen cannot be closed that
                // way; every other key falls through to the default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //隐藏启动页
    public void hideSplash() {
        LogUtil.d("hideSplash");
        // When canSkip is false this call does nothing and the splash stays up.
        if (AdConfigManager.canSkip) {
            gotoHome();
        }
    }

    //token 请求失败时留在启动页，显示反馈按钮
    public void showSuggest() {
        sendSuggest.setVisibility(View.VISIBLE);
    }

    //跳转主页
    private void gotoHome() {
        startActivity(new Intent(mContext, MainActivity.class));
        // The static reference is cleared before finish so Constants no longer holds the finishing
        // activity.
        Constants.SplashActivity = null;
        finish();
    }

    //跳转反馈页
    private void gotoSuggest() {
        hadGotoSuggest = true;
        MyApplication.playWav(R.raw.click);
        long last_post_suggest = SharedPreferencesUtil.getLong("last_post_suggest", 0);
        // Allows one visit per ten minutes (10*60*1000 = 600000 ms) using the time SuggestActivity
        // stores after a post. With nothing stored, the default 0 makes the gap huge and the check
        // passes. A post five minutes ago gives 300000 < 600000, so only the toast shows.
        if (System.currentTimeMillis() - last_post_suggest < 10 * 60 * 1000) {
            ToastUtils.showToast("反馈已收到，请不要重复提交");
            return;
        }
        MyApplication.sendUMEvent("Show_Suggest");
        startActivityForResult(new Intent(this, SuggestActivity.class), 1122);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取渠道信息
    private void getChannel() {
        String readChannelJsonDataFromApk = ChannelUtils.getChannelJsonDataFromApk(this, "channel_file");//从APK读取渠道信息
        ChannelBean entity = ChannelBean.getEntity(readChannelJsonDataFromApk);
        String qd = "";
        if (entity != null) {
            qd = entity.getQd();
        }
        String hbgameChannel = "";
        String stringFromClipboard = AppUtils.getStringFromClipboard(this);//粘贴板
        // The marker may appear anywhere because contains is used. The channel is split[1], the
        // text between the first and second '#' of the whole string.
        if (!TextUtils.isEmpty(stringFromClipboard) && stringFromClipboard.contains("hbGame#")) {
            String[] split = stringFromClipboard.split("#");
            if (split.length >= 2) {
                hbgameChannel = split[1];
            }
        }
        // Priority is the APK channel, then the clipboard value, then the fixed base_channel.
        // Example: with no APK channel, clipboard text "hbGame#abc" splits into ["hbGame", "abc"],
        // so Channel becomes "abc".
        if (!TextUtils.isEmpty(qd)) {
            Constants.Channel = qd;
        } else if (!TextUtils.isEmpty(hbgameChannel)) {
            Constants.Channel = hbgameChannel;
        } else {
            Constants.Channel = "base_channel";
        }
    }

    //获取设备和浏览器信息
    private void getWebInfo() {
        // A throwaway WebView is created only to read the default user agent and is destroyed
        // right after.
        WebView webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        webView.destroy();
        // With an empty user agent none of the NetWorkUtil fields are touched.
        if (!TextUtils.isEmpty(ua)) {
            NetWorkUtil.w = String.valueOf(DpiUtils.getScreenDPWidth());
            NetWorkUtil.h = String.valueOf(DpiUtils.getScreenDPHeight());
            NetWorkUtil.os = "android";
            NetWorkUtil.model = Build.MODEL;
            NetWorkUtil.os_ver = Build.VERSION.RELEASE;
            // webkit is reset first so it stays empty when the marker is missing.
            NetWorkUtil.webkit = "";
            String mobileString = "Mobile Safari/";
            int index = ua.indexOf(mobileString);
            LogUtil.d("web index=" + index);
            if (index >= 0) {
                int start = index + mobileString.length();
                // The version runs from just after "Mobile Safari/" to the next space or the end.
                // For "... Chrome/90.0 Mobile Safari/537.36", start lands after the slash and no
                // space follows, so webkit becomes "537.36".
                int end = ua.indexOf(" ", start);
                if (end < 0) {
                    end = ua.length();
                }
                NetWorkUtil.webkit = ua.substring(start, end);
            }
            LogUtil.d("web w:" + NetWorkUtil.w);
            LogUtil.d("web h:" + NetWorkUtil.h);
            LogUtil.d("web os:" + NetWorkUtil.os);
            LogUtil.d("web model:" + NetWorkUtil.model);
            LogUtil.d("web os_ver:" + NetWorkUtil.os_ver);
            LogUtil.d("web webkit:" + NetWorkUtil.webkit);
        }
    }
}
