/*
 * Covers SMS-code login. The code is typed into the phone and code fields, and the get-code and
 * login buttons are tapped against the test backend, which issues codes, signs up unknown phones
 * and maps stored tokens to users.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;

public class CodeLoginActivityTest extends AppTestBase {

    /** Request a code for a new phone, enter it, log in: the server signs the phone up and onboarding opens. */
    @Test
    public void smsLoginOpensOnboarding() throws Exception {
        CodeLoginActivity login = launch(CodeLoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_input_phone)).setText("13600000001");
        click(login.findViewById(R.id.tv_get_code));
        ((EditText) login.findViewById(R.id.edt_input_code)).setText(smsCode("13600000001", 2));
        click(login.findViewById(R.id.stv_to_login));
        // The login reply is asynchronous, so the test waits for the next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(WelcomePageOneActivity.class.getName(), started(login).getComponent().getClassName());
        assertNotNull(backend.userByMobile("13600000001"));
        // The token saved in SPUtils maps to the new user on the backend, so the session is stored
        // on the device.
        assertEquals(backend.userByMobile("13600000001"), backend.tokens.get((String) SPUtils.get("token", "")));
    }

    /** An empty or malformed phone and a wrong code are caught before any login. */
    @Test
    public void phoneAndCodeChecks() throws Exception {
        CodeLoginActivity login = launch(CodeLoginActivity.class);
        // With no phone entered, get-code and login each show their own toast.
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请先输入您的手机号！", toast());
        click(login.findViewById(R.id.stv_to_login));
        assertEquals("请输入手机号！", toast());
        ((EditText) login.findViewById(R.id.edt_input_phone)).setText("1360000");
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("手机号输入不合法！", toast());
        ((EditText) login.findViewById(R.id.edt_input_phone)).setText("13600000001");
        click(login.findViewById(R.id.tv_get_code));
        String sms = smsCode("13600000001", 2);
        ((EditText) login.findViewById(R.id.edt_input_code)).setText(sms + "1");
        click(login.findViewById(R.id.stv_to_login));
        // Asserted without waiting, so the code is checked on the screen and no login request
        // follows; the phone stays unknown to the backend.
        assertEquals("验证码不正确！", toast());
        assertNull(started(login));
        assertNull(backend.userByMobile("13600000001"));
    }
}
