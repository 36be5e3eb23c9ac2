package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PersonalInfoActivityTest extends AppTestBase {

    /** What PictureSelector hands back for the picked files (their compressed copies). */
    public static Intent picked(String... names) throws Exception {
        List<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File f = File.createTempFile(name, ".png");
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            media.add(m);
        }
        return PictureSelector.putIntentResult(media);
    }

    private PersonalInfoActivity open() throws Exception {
        PersonalInfoActivity a = launch(PersonalInfoActivity.class);
        EditText nick = a.findViewById(R.id.edt_nickname);
        waitFor(() -> nick.getText().length() > 0);
        return a;
    }

    private static void pick(Activity a, int row, JsonObject user, String field, String... names) throws Exception {
        Thread.sleep(800); // PictureSelector's own double-tap guard reads the wall clock
        click(a.findViewById(row));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(names));
        waitFor(() -> user.has(field) && "修改成功！".equals(toast()));
    }

    /** Avatar and QR picture are uploaded and saved; nickname and WeChat id are saved; the server keeps them. */
    @Test
    public void editAvatarQrNicknameAndWechatId() throws Exception {
        JsonObject user = loginAs("13800000011");
        PersonalInfoActivity a = open();
        assertEquals("13800000011", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_unbind_wx).getVisibility());

        user.remove("headImage");
        pick(a, R.id.ll_head, user, "headImage", "avatar");
        assertTrue(user.get("headImage").getAsString().startsWith(backend.baseUrl() + "files/"));
        assertEquals(user.get("headImage").getAsString(), ConstantInfo.headIcon);
        pick(a, R.id.ll_wx_qr, user, "wxQrCode", "qrcode");
        assertTrue(user.get("wxQrCode").getAsString().startsWith(backend.baseUrl() + "files/"));

        ((EditText) a.findViewById(R.id.edt_nickname)).setText("小明");
        click(a.findViewById(R.id.tv_save_nickname));
        waitFor(() -> "小明".equals(user.get("name").getAsString()));
        ((EditText) a.findViewById(R.id.edt_wx_account)).setText("xm_2024");
        click(a.findViewById(R.id.tv_save_wx));
        waitFor(() -> user.has("wxAccount") && "修改成功！".equals(toast()));
        assertEquals("xm_2024", user.get("wxAccount").getAsString());

        ((EditText) a.findViewById(R.id.edt_nickname)).setText(" ");
        click(a.findViewById(R.id.tv_save_nickname));
        assertEquals("请输入昵称！", toast());
        assertEquals("小明", user.get("name").getAsString());
    }

    /** Agent binding (unknown code refused by the server), unbinding WeChat (result 1001), the way to change the phone. */
    @Test
    public void bindAgentUnbindWechatChangePhone() throws Exception {
        JsonObject user = loginAs("13800000012");
        user.addProperty("appOpenId", "wx-open-1");
        PersonalInfoActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_unbind_wx).getVisibility());
        EditText agent = a.findViewById(R.id.edt_agent_code);
        agent.setText("B404");
        click(a.findViewById(R.id.tv_bind_agent));
        waitFor(() -> "代理人编码不存在".equals(toast()));
        assertFalse(user.has("agentId"));
        agent.setText("A1001");
        click(a.findViewById(R.id.tv_bind_agent));
        waitFor(() -> user.has("agentId"));
        assertEquals("A1001", user.get("agentId").getAsString());

        click(a.findViewById(R.id.ll_phone));
        assertEquals(VerifyOldPhoneNumberActivity.class.getName(), started(a).getComponent().getClassName());

        click(a.findViewById(R.id.tv_unbind_wx));
        waitFor(a::isFinishing);
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("解除绑定成功！", toast());
        assertFalse(user.has("appOpenId"));
    }
}
