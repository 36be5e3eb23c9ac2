/*
 * Tests the system-settings screen against the fake backend. The first test flips the three
 * practice checkboxes, which start checked. It checks the new values in ConstantInfo, on the
 * server's user record and in SPUtils. It then checks the update dialog and its download intent,
 * lowers the seeded version code to get the up-to-date toast, and checks the agreement and privacy
 * intents. The second test confirms the clear-record, logout and delete-account rows through the
 * shared confirm dialog. It checks the cleared token and the backend's user and token stores.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;

public class SystemSetActivityTest extends AppTestBase {

    /** The dialog just shown: its title and text, and its button. */
    private static String dialog(SystemSetActivity a, int id) {
        idle();
        return ((TextView) ((View) a.findViewById(R.id.tv_know).getParent()).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row, then the tv_confirm button of the dialog it opens, with no wait between. It
     * relies on that dialog being present right after the row click.
     */
    private static void confirm(SystemSetActivity a, int row) {
        click(a.findViewById(row));
        click(a.findViewById(R.id.tv_confirm));
    }

    /** The three practice switches reach the server and the saved settings; update check; agreements. */
    @Test
    public void switchesUpdateAndAgreements() throws Exception {
        JsonObject user = loginAs("13800000141");
        SystemSetActivity a = launch(SystemSetActivity.class);
        CheckBox skip = a.findViewById(R.id.cb_skip_next), join = a.findViewById(R.id.cb_add_wrong), remove = a.findViewById(R.id.cb_right_remove);
        assertTrue(skip.isChecked() && join.isChecked() && remove.isChecked());
        skip.performClick();
        join.performClick();
        remove.performClick();
        // The server calls run in the background, so the test waits on the in-memory flags. After
        // that, the server record and the preferences are read without further waiting.
        waitFor(() -> !ConstantInfo.rightSkipNext && !ConstantInfo.addMyWrong && !ConstantInfo.removeMyWrong);
        assertFalse(user.get("isJumpQuestion").getAsBoolean() || user.get("isJoinIncorrectQuestion").getAsBoolean()
                || user.get("RemoveCorrect").getAsBoolean());
        // The default of true means a missing key would also fail, so all three keys must have
        // been written as false.
        assertFalse((boolean) SPUtils.get("skipNext", true) || (boolean) SPUtils.get("addMyWrong", true) || (boolean) SPUtils.get("removeMyWrong", true));

        click(a.findViewById(R.id.tv_check_update));
        waitFor(() -> a.findViewById(R.id.tv_know) != null);
        assertEquals("发现新版本 1.1.0", dialog(a, R.id.tv_title));
        click(a.findViewById(R.id.tv_know));
        Intent download = started(a);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example.invalid/app-1.1.0.apk", download.getDataString());
        // Setting the seeded versionCode to 1 makes the next check report that the app is already
        // up to date.
        backend.seed.getAsJsonObject("user").getAsJsonObject("appVersion").addProperty("versionCode", 1);
        click(a.findViewById(R.id.tv_check_update));
        waitFor(() -> "当前已是最新版本！".equals(toast()));

        click(a.findViewById(R.id.tv_user_agreement));
        Intent agreement = started(a);
        assertEquals(CommonRichTextActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(3, agreement.getIntExtra("type", 0));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        click(a.findViewById(R.id.tv_privacy));
        assertEquals("隐私政策", started(a).getStringExtra("title"));
    }

    /** Clearing practice records after confirming, logging out, deleting the account. */
    @Test
    public void clearRecordsLogOutAndDeleteAccount() throws Exception {
        JsonObject user = loginAs("13800000142");
        // Gives the user an answers entry, so its removal proves the clear reached the server.
        user.addProperty("answers", "[]");
        SystemSetActivity a = launch(SystemSetActivity.class);
        confirm(a, R.id.tv_clear_record);
        waitFor(() -> "清除成功！".equals(toast()));
        assertFalse(user.has("answers"));

        // Logout is checked without waiting. The login screen start, the finishing screen and the
        // empty token in ConstantInfo and SPUtils all follow straight from the confirm. The
        // default "x" tells a cleared token apart from an absent one.
        confirm(a, R.id.stv_logout);
        assertEquals(LoginSelectActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("", ConstantInfo.user_token);
        assertEquals("", SPUtils.get("token", "x"));
        assertTrue(a.isFinishing());

        // A second user is logged in because the first has just logged out. Deleting must drop
        // that record from the backend's users and from every token mapping.
        JsonObject other = loginAs("13800000143");
        SystemSetActivity b = launch(SystemSetActivity.class);
        confirm(b, R.id.tv_delete_user);
        waitFor(() -> "注销成功！".equals(toast()));
        assertEquals(LoginSelectActivity.class.getName(), started(b).getComponent().getClassName());
        assertFalse(backend.users.contains(other));
        assertFalse(backend.tokens.containsValue(other));
        assertEquals("", ConstantInfo.user_token);
    }
}
