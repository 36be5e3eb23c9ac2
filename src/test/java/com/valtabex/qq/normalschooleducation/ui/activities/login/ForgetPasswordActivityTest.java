/*
 * Covers the password-reset screen against the test backend. A code must go to a registered phone
 * and the typed code must match it. The new password's length is checked on the screen before the
 * backend changes anything.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class ForgetPasswordActivityTest extends AppTestBase {

    /** A code to the registered phone and a new password of 6 to 12 characters: the password is changed. */
    @Test
    public void resetPassword() throws Exception {
        // The old password is set so the tests can tell whether it was replaced or kept.
        backend.newUser("13400000001", "old123");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.edt_input_phone)).setText("13400000001");
        click(forget.findViewById(R.id.tv_get_code));
        ((EditText) forget.findViewById(R.id.edt_input_code)).setText(smsCode("13400000001", 3));
        EditText password = forget.findViewById(R.id.edt_input_password);
        // Five characters, one short of the minimum of 6.
        password.setText("new12");
        click(forget.findViewById(R.id.stv_commit));
        assertEquals("密码长度不得小于6位", toast());
        // Thirteen characters, one over the maximum of 12.
        password.setText("new1234567890");
        click(forget.findViewById(R.id.stv_commit));
        assertEquals("密码长度不得大于12位", toast());
        password.setText("new123");
        click(forget.findViewById(R.id.stv_commit));
        // The screen finishes on success, and the test checks the success toast only after that.
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功！", toast());
        assertEquals("new123", backend.userByMobile("13400000001").get("password").getAsString());
    }

    /** Only a registered phone gets a reset code; a wrong code changes nothing. */
    @Test
    public void unregisteredPhoneAndWrongCode() throws Exception {
        backend.newUser("13400000001", "old123");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        EditText phone = forget.findViewById(R.id.edt_input_phone);
        phone.setText("13400000002");
        click(forget.findViewById(R.id.tv_get_code));
        // The backend's answer refuses the unknown phone, so the toast is awaited.
        waitFor(() -> "该手机号未注册！".equals(toast()));
        phone.setText("13400000001");
        click(forget.findViewById(R.id.tv_get_code));
        ((EditText) forget.findViewById(R.id.edt_input_code)).setText(smsCode("13400000001", 3) + "1");
        ((EditText) forget.findViewById(R.id.edt_input_password)).setText("new123");
        click(forget.findViewById(R.id.stv_commit));
        // The wrong code is caught at once, and the backend keeps the old password.
        assertEquals("验证码不正确！", toast());
        assertTrue(!forget.isFinishing());
        assertEquals("old123", backend.userByMobile("13400000001").get("password").getAsString());
    }
}
