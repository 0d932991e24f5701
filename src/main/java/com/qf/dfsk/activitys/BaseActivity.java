/*
 * Records each resumed subclass as Constants.sActivity, so it holds the most recently resumed
 * page.
 */
package com.qf.dfsk.activitys;

import android.app.Activity;
import android.content.Context;

import com.qf.dfsk.Constants;

public class BaseActivity extends Activity {
    protected Context mContext = this;

    @Override
    protected void onResume() {
        super.onResume();
        Constants.sActivity = this;
    }
}
