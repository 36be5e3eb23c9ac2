/*
 * Hands the intent that opened this screen to the WeChat SDK and reports a successful login over
 * the default EventBus. The screen itself shows nothing.
 */
package com.valtabex.qq.normalschooleducation.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a login or share request: an authorisation code goes to the waiting screen
 * as WEXIN_AUTHORIZATION_SUCCESS; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID);
        // The SDK passes the parsed response to this handler's onResp. finish() follows whatever
        // the outcome.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response is posted. Share responses and failed or cancelled
        // logins post nothing, so a waiting login screen gets no event for them.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, ((SendAuth.Resp) resp).code));
        }
    }
}
