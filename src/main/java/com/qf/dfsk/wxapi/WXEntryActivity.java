/*
 * Handles callbacks that the WeChat SDK sends back to the app. onCreate creates and registers the
 * shared API object in Constants.wx_api if needed, then passes the launching intent to
 * handleIntent, which calls onReq or onResp here. A successful login hands its code to
 * NetWorkUtil.getWxTokenCode.
 */
package com.qf.dfsk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.qf.dfsk.Constants;
import com.qf.dfsk.network.NetWorkUtil;
import com.qf.dfsk.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is shared through Constants, so it is created and registered only when
        // nothing earlier has done so.
        if (Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID", true);
            Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        }
        Constants.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity onResp " + resp.getType());
        // Only login responses are examined, and the cast below depends on this type check.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.e("onResp", "用户微信授权登录成功");
                NetWorkUtil.getWxTokenCode(authResp.code);
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                Log.e("onResp", "用户取消微信授权登录");
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.e("onResp", "用户拒绝微信授权登录 " + authResp.state);
                finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                finish();
            }
        } else {
            Log.e("onResp", "微信授权登录失败");
        }
        // Runs for every response, including non-login ones that skip the finish calls above.
        onBackPressed();
    }
}
