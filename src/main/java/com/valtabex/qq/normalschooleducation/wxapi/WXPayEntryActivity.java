/*
 * Receives the result of a WeChat payment through the SDK and broadcasts it on the default
 * EventBus as a success or cancel event, carrying the raw error code.
 */
package com.valtabex.qq.normalschooleducation.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a payment: WECHAT_PAY_SUCCESS when it was paid (errCode 0), WECHAT_PAY_CANCEL
 * otherwise; then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID);
        // The response is handed to onResp, then the screen closes straight away.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other command types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any non-zero code, such as a user cancel or a failure, becomes WECHAT_PAY_CANCEL.
            // Subscribers can tell these apart only by the attached errCode.
            EventBus.getDefault().post(new EventMessage(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? EventMessage.EventState.WECHAT_PAY_SUCCESS : EventMessage.EventState.WECHAT_PAY_CANCEL, resp.errCode));
        }
    }
}
