/*
 * Exercises password login against the test backend. On success the session and phone are saved,
 * and the device is recorded and then listed in Settings. Empty fields are caught on the screen, a
 * wrong password brings the server's message, and an account already on two devices gets the
 * device dialog. Storage read and write permissions are granted before each test. fill types the
 * phone and password into any screen that has those two fields.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.normalschooleducation.utils.EquipmentInfoTools;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTestBase {

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Phone and password on a device without a key: one tap makes the key, logs in from it, stores the session and opens the main screen; Settings lists the device. */
    @Test
    public void passwordLoginStoresSessionAndOpensMain() throws Exception {
        JsonObject user = backend.newUser("13700000001", "abc123");
        // With a subject already set, login opens the main screen; the new users in the other
        // login tests go to onboarding instead.
        user.addProperty("isSetSubject", true);
        LoginActivity login = fill(launch(LoginActivity.class), "13700000001", "abc123");
        click(login.findViewById(R.id.stv_to_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // 101 is the result the login screen returns on success.
        assertEquals(101, shadowOf(login).getResultCode());
        // The saved token resolves to this user, and the phone number is saved as well.
        assertEquals(user, backend.tokens.get((String) SPUtils.get("token", "")));
        assertEquals("13700000001", SPUtils.get("phone", ""));

        SystemSetActivity settings = launch(SystemSetActivity.class);
        click(settings.findViewById(R.id.tv_my_equipment));
        // The device dialog is built after a request, so the test waits for its view and then lets
        // the queue run.
        waitFor(() -> settings.findViewById(R.id.tv_know) != null);
        idle();
        View devices = (View) settings.findViewById(R.id.tv_know).getParent();
        assertEquals("我的设备（1台）", ((TextView) devices.findViewById(R.id.tv_title)).getText().toString());
        // The entry is the device model, two spaces, then a date beginning with "20".
        assertTrue(((TextView) devices.findViewById(R.id.tv_content)).getText().toString().startsWith(Build.MODEL + "  20"));
        // The backend's device record carries, as its imei, the same key the device reads back,
        // which ties the key made at login to the account.
        assertEquals(EquipmentInfoTools.readKey(), user.getAsJsonArray("devices").get(0).getAsJsonObject().get("imei").getAsString());
    }

    /** Empty fields are caught on the screen; a wrong password gets the server's message (code 900). */
    @Test
    public void emptyFieldsAndWrongPassword() throws Exception {
        backend.newUser("13700000001", "abc123");
        // Unlike the first test, saveBitmap runs before the screen starts.
        EquipmentInfoTools.saveBitmap();
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.stv_to_login));
        assertEquals("请输入用户名！", toast());
        fill(login, "13700000001", "");
        click(login.findViewById(R.id.stv_to_login));
        assertEquals("请输入登录密码！", toast());
        fill(login, "13700000001", "abc999");
        click(login.findViewById(R.id.stv_to_login));
        // The wrong password is refused by the backend's reply, so the toast is awaited.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(started(login));
        // No token is saved after a refused login.
        assertEquals("", SPUtils.get("token", ""));
    }

    /** A third device for the account: the server answers 8008 and the device dialog offers the service WeChat id. */
    @Test
    public void tooManyDevicesShowsTheDeviceDialog() throws Exception {
        JsonObject user = backend.newUser("13700000001", "abc123");
        // Two logins with other imei values fill the account's two devices before this screen
        // tries a third.
        request("GET", "login/passwordLogin?loginName=13700000001&password=abc123&imei=phone-a&model=P40");
        request("GET", "login/passwordLogin?loginName=13700000001&password=abc123&imei=phone-b&model=Pad");
        EquipmentInfoTools.saveBitmap();
        LoginActivity login = fill(launch(LoginActivity.class), "13700000001", "abc123");
        click(login.findViewById(R.id.stv_to_login));
        // The dialog's view exists only once the 8008 reply is handled.
        waitFor(() -> login.findViewById(R.id.tv_prompt_content) != null);
        assertTrue(((TextView) login.findViewById(R.id.tv_prompt_content)).getText().toString().contains("2台设备"));
        click(login.findViewById(R.id.stv_service));
        ClipboardManager cm = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        // The service button copies the official WeChat id from the backend's seed data to the
        // clipboard.
        assertEquals(backend.seed.getAsJsonObject("login").get("officalWx").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(started(login));
        // Nothing is added on a refusal: still 2 devices and no token in memory.
        assertEquals(2, user.getAsJsonArray("devices").size());
        assertEquals("", ConstantInfo.user_token);
    }

    /**
     * Generic, so a freshly launched screen can be filled and used in one expression.
     */
    private static <T extends Activity> T fill(T screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.edt_input_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edt_input_password)).setText(password);
        return screen;
    }
}
