/*
 * Feedback screen. The post button sends non-empty text through NetWorkUtil.postSuggest, stores
 * the send time under last_post_suggest and closes; SplashActivity reads that time to limit repeat
 * visits. The back button just closes.
 */
package com.qf.dfsk.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qf.dfsk.MyApplication;
import com.qf.dfsk.R;
import com.qf.dfsk.network.NetWorkUtil;
import com.qf.dfsk.utils.AppUtils;
import com.qf.dfsk.utils.SharedPreferencesUtil;
import com.qf.dfsk.utils.StatusBarCompat;
import com.qf.dfsk.utils.ToastUtils;

//反馈页面
public class SuggestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        AppUtils.hideStatusBar(this);
        setContentView(R.layout.activity_suggest);
        View status = findViewById(R.id.status);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status.getLayoutParams();
        // The activity runs full screen with the status bar hidden, so this spacer view is given
        // the status bar height.
        params.height = StatusBarCompat.getStatusBarHeight(this);
        status.setLayoutParams(params);
        EditText et = findViewById(R.id.et);
        findViewById(R.id.back).setOnClickListener(v -> {
            MyApplication.playWav(R.raw.click);
            onBackPressed();
        });
        findViewById(R.id.post).setOnClickListener(v -> {
            MyApplication.playWav(R.raw.click);
            String suggest = et.getText().toString();
            if (TextUtils.isEmpty(suggest)) {
                ToastUtils.showToast("内容为空");
                return;
            }
            // The success toast is shown before the post call and does not depend on its result.
            ToastUtils.showToast("反馈成功");
            NetWorkUtil.postSuggest(suggest, "");
            // Stored after posting; SplashActivity.gotoSuggest compares against this to block
            // reopening for ten minutes.
            SharedPreferencesUtil.putLong("last_post_suggest", System.currentTimeMillis());
            onBackPressed();
        });
    }
}
