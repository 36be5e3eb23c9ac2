/*
 * Checks the login chooser. Each way in is blocked until the agreement box is ticked, and WeChat
 * sign-in is driven by posting WeChat's code on EventBus, since no WeChat runs here.
 * LoginApi.weChatCode has the backend mint a code for an openId. A first-time user is sent on to
 * bind a phone, and a later sign-in with a fresh code goes straight to onboarding.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import backend.LoginApi;

public class LoginSelectActivityTest extends AppTestBase {

    /** Each way in asks for the agreement first; with it ticked the password and code logins open. */
    @Test
    public void agreementGatesTheLoginWays() {
        LoginSelectActivity select = launch(LoginSelectActivity.class);
        // Every way in, WeChat included, shows the same agreement toast.
        for (int id : new int[]{R.id.tv_account_login, R.id.tv_yzm_login, R.id.sll_wx_login}) {
            click(select.findViewById(id));
            assertEquals("请先同意用户服务协议和隐私政策", toast());
        }
        // No screen opens while the box is unticked.
        assertNull(started(select));
        ((CheckBox) select.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(select.findViewById(R.id.tv_account_login));
        assertEquals(LoginActivity.class.getName(), started(select).getComponent().getClassName());
        click(select.findViewById(R.id.tv_yzm_login));
        assertEquals(CodeLoginActivity.class.getName(), started(select).getComponent().getClassName());
    }

    /**
     * WeChat sign-in runs up to the SDK (no WeChat here); WeChat's code, posted as WXEntryActivity posts it,
     * logs a first-time user in to bind a phone; a used code is refused (500); next time the account signs in.
     */
    @Test
    public void weChatFirstLoginBindsPhone() throws Exception {
        LoginSelectActivity select = launch(LoginSelectActivity.class);
        ((CheckBox) select.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(select.findViewById(R.id.sll_wx_login));
        // The SDK call opens no screen of the app.
        assertNull(started(select));
        String code = LoginApi.weChatCode(backend, "oWxAlice");
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, code));
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent bind = started(select);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen is started for result with request code 1000.
        assertEquals(1000, shadowOf(select).getNextStartedActivityForResult().requestCode);
        // A token is already saved before any phone is bound.
        assertTrue(((String) SPUtils.get("token", "")).length() > 0);

        BindPhoneActivity bindPhone = launch(BindPhoneActivity.class, bind);
        click(bindPhone.findViewById(R.id.tv_get_code));
        assertEquals("请先输入您的手机号！", toast());
        ((EditText) bindPhone.findViewById(R.id.edt_input_phone)).setText("13900000009");
        click(bindPhone.findViewById(R.id.tv_get_code));
        String sms = smsCode("13900000009", 1);
        ((EditText) bindPhone.findViewById(R.id.edt_input_code)).setText("000000".equals(sms) ? "111111" : "000000");
        click(bindPhone.findViewById(R.id.btn_bind));
        assertEquals("验证码不正确！", toast());
        ((EditText) bindPhone.findViewById(R.id.edt_input_code)).setText(sms);
        click(bindPhone.findViewById(R.id.btn_bind));
        waitFor(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        assertEquals(WelcomePageOneActivity.class.getName(), started(bindPhone).getComponent().getClassName());
        assertEquals("绑定成功！", toast());
        // Binding attaches the WeChat openId to the account with this phone.
        assertEquals("oWxAlice", backend.userByMobile("13900000009").get("openId").getAsString());

        // Posting the same code again is refused.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, code));
        waitFor(() -> "微信授权失败，请重新授权".equals(toast()));
        // A freshly minted code for the same openId signs in to the now-bound account.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, LoginApi.weChatCode(backend, "oWxAlice")));
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertEquals(WelcomePageOneActivity.class.getName(), started(select).getComponent().getClassName());
        assertTrue(select.isFinishing());
    }
}
