/*
 * Receives WeChat's payment result, records a success in a shared static flag, then closes itself.
 */
package com.teltevik.sharehotel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.widget.WechatPayUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen by name with the result of a payment. A paid one sets
 * NativeApplication.paySuccess, which the paying screen reads when it resumes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the result from the launching intent and calls back into onResp on
        // this activity.
        WXAPIFactory.createWXAPI(this, WechatPayUtil.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means success. Any other code leaves the flag as it was, so resetting it is up
        // to whoever reads it.
        if (resp.errCode == 0) {
            NativeApplication.paySuccess = true;
        }
        // Closes in every case, returning the user to the paying screen.
        finish();
    }
}
