/*
 * Walks the change-phone flow. The verify screen shows the logged-in phone masked and requests a
 * type 3 code for it. It refuses a wrong code; on the right one it finishes and starts
 * ChangePhoneActivity. That screen is then launched on its own to request a type 1 code for the
 * new number and bind it. The second test covers the verify screen with no stored phone, the
 * change screen's local number check, and the server's refusal of a number owned by another
 * account.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;

/** Changing the bound phone: VerifyOldPhoneNumberActivity (from PersonalInfo / SystemSet) → ChangePhoneActivity. */
public class VerifyOldPhoneNumberActivityTest extends AppTestBase {

    /** Asks for a code to the phone (type 3 old phone, 1 new phone) and reads it as the phone's owner. */
    private String requestCode(Activity a, String phone, int type) throws Exception {
        // The code is read from the backend through smsCode, not from the screen.
        click(a.findViewById(R.id.tv_get_code));
        return smsCode(phone, type);
    }

    private static void confirm(Activity a, String code) {
        ((EditText) a.findViewById(R.id.edt_input_code)).setText(code);
        click(a.findViewById(R.id.stv_confirm));
    }

    @Test
    public void verifyOldPhoneThenBindNewOne() throws Exception {
        JsonObject user = loginAs("13800000021");
        VerifyOldPhoneNumberActivity verify = launch(VerifyOldPhoneNumberActivity.class);
        assertEquals("138****0021", ((TextView) verify.findViewById(R.id.tv_old_phone)).getText().toString());
        String code = requestCode(verify, "13800000021", 3);
        // Picks a six-digit value that differs from the issued code, whatever that code is.
        confirm(verify, code.equals("111111") ? "222222" : "111111");
        // The wrong code is refused without waiting, and the screen stays open.
        assertEquals("验证码不正确！", toast());
        assertFalse(verify.isFinishing());
        confirm(verify, code);
        waitFor(verify::isFinishing);
        assertEquals("验证成功！", toast());
        assertEquals(ChangePhoneActivity.class.getName(), started(verify).getComponent().getClassName());

        ChangePhoneActivity change = launch(ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.edt_input_phone)).setText("13900000099");
        confirm(change, requestCode(change, "13900000099", 1));
        waitFor(change::isFinishing);
        assertEquals("更换手机号成功！", toast());
        assertEquals(120, shadowOf(change).getResultCode());
        // The new number has to show up in three places: the server record, ConstantInfo.userPhone
        // and the saved phone preference.
        assertEquals("13900000099", user.get("mobile").getAsString());
        assertEquals("13900000099", ConstantInfo.userPhone);
        assertEquals("13900000099", SPUtils.get("phone", ""));
    }

    /** A WeChat sign-in stores no phone; a phone bound to another account or a bad number is refused. */
    @Test
    public void noStoredPhoneTakenPhoneAndBadNumber() throws Exception {
        JsonObject user = loginAs("13800000022");
        // This account owns the number requested further down, so binding that number is refused.
        backend.newUser("13900000088", "123456");
        // An empty stored phone makes the verify screen ask for a phone before requesting any
        // code.
        ConstantInfo.userPhone = "";
        VerifyOldPhoneNumberActivity verify = launch(VerifyOldPhoneNumberActivity.class);
        click(verify.findViewById(R.id.tv_get_code));
        assertEquals("请先输入您的手机号！", toast());

        ChangePhoneActivity change = launch(ChangePhoneActivity.class);
        EditText phone = change.findViewById(R.id.edt_input_phone);
        // A five-digit number fails the local check, and its toast is read without waiting.
        phone.setText("12345");
        click(change.findViewById(R.id.tv_get_code));
        assertEquals("手机号输入不合法！", toast());
        phone.setText("13900000088");
        confirm(change, requestCode(change, "13900000088", 1));
        waitFor(() -> "该手机号已绑定其他账号".equals(toast()));
        assertFalse(change.isFinishing());
        // The refused bind leaves the first user's number unchanged on the server.
        assertEquals("13800000022", user.get("mobile").getAsString());
    }
}
