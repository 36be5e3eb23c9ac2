/*
 * Covers registration against the test backend. A code goes to an unregistered phone, and after
 * the code and password are entered the account is created, logged in and sent to onboarding. The
 * checks test separates the refusals made on the screen, asserted at once, from those made by the
 * backend, which are awaited.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterActivityTest extends AppTestBase {

    @Before
    public void deviceReady() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Phone, code, password on a device without a key: one tap makes the key, the account is made, logged in, and onboarding opens. */
    @Test
    public void registerOpensOnboarding() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.edt_input_phone)).setText("13500000001");
        click(register.findViewById(R.id.tv_get_code));
        ((EditText) register.findViewById(R.id.edt_input_code)).setText(smsCode("13500000001", 1));
        ((EditText) register.findViewById(R.id.edt_input_password)).setText("pass123");
        click(register.findViewById(R.id.stv_to_register));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(WelcomePageOneActivity.class.getName(), started(register).getComponent().getClassName());
        // The same 101 result the password login returns.
        assertEquals(101, shadowOf(register).getResultCode());
        assertEquals("pass123", backend.userByMobile("13500000001").get("password").getAsString());
        // The stored token resolves to the newly registered user.
        assertEquals(backend.userByMobile("13500000001"), backend.tokens.get((String) SPUtils.get("token", "")));
    }

    /** No phone, a registered phone, a wrong code, no password, a code sent to another phone: nobody is registered. */
    @Test
    public void registerChecks() throws Exception {
        backend.newUser("13500000009", "abc123");
        RegisterActivity register = launch(RegisterActivity.class);
        EditText phone = register.findViewById(R.id.edt_input_phone);
        EditText code = register.findViewById(R.id.edt_input_code);
        click(register.findViewById(R.id.tv_get_code));
        assertEquals("请先输入您的手机号！", toast());
        phone.setText("13500000009");
        click(register.findViewById(R.id.tv_get_code));
        // A registered phone is refused by the backend's reply, so the toast is awaited.
        waitFor(() -> "该手机号已注册！".equals(toast()));
        phone.setText("13500000001");
        click(register.findViewById(R.id.tv_get_code));
        String sms = smsCode("13500000001", 1);
        // The appended digit makes the code wrong, which is caught at once.
        code.setText(sms + "1");
        click(register.findViewById(R.id.stv_to_register));
        assertEquals("验证码不正确！", toast());
        code.setText(sms);
        click(register.findViewById(R.id.stv_to_register));
        // The right code with no password is caught on the screen.
        assertEquals("请输入密码！", toast());
        // The code was sent to the ...001 phone; with the phone changed to ...002 the backend
        // rejects it, and that toast is awaited and lacks the final "！" of the on-screen message.
        phone.setText("13500000002");
        ((EditText) register.findViewById(R.id.edt_input_password)).setText("pass123");
        click(register.findViewById(R.id.stv_to_register));
        waitFor(() -> "验证码不正确".equals(toast()));
        assertNull(started(register));
        // The phone never registered, and no screen was started.
        assertNull(backend.userByMobile("13500000002"));
    }
}
