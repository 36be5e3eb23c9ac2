/*
 * Drives the real-exam upload screen through its checks in order. It commits without a province,
 * picks a city before a province, commits without pictures, and then does a full upload whose
 * stored fields are read back from the user record. The second test sends a camera photo through
 * OCR into the text box. Picture files come from PictureSearchQuestionActivityTest.photo, and the
 * province and city are chosen by name in the popup list through pick and row.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyRealQuestionActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics let the photo helper draw real pictures, both for upload and for the OCR to
 * read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateQuestionActivityTest extends AppTestBase {

    /** Tips, the province and city checks and pickers, no pictures, then two pictures and the answer box: uploaded, stored and the screen closes. */
    @Test
    public void uploadRealExamQuestions() throws Exception {
        JsonObject user = loginAs("13800001006");
        UpdateQuestionActivity a = launch(UpdateQuestionActivity.class);
        waitFor(() -> text(a, R.id.tv_tips).startsWith("请上传清晰完整的真题照片"));
        click(a.findViewById(R.id.stv_commit));
        assertEquals("请选择省！", toast());
        click(a.findViewById(R.id.stv_select_city));
        assertEquals("请先选择省！", toast());
        // The picker is opened only after the province list has loaded.
        waitFor(() -> field(a, "mProvinceEntityList") != null);
        click(a.findViewById(R.id.stv_select_province));
        pick(a, "江苏省");
        // The same popup then lists the chosen province's cities, and both choices show on their
        // buttons.
        pick(a, "苏州市");
        assertEquals("江苏省", text(a, R.id.stv_select_province));
        assertEquals("苏州市", text(a, R.id.stv_select_city));
        click(a.findViewById(R.id.stv_commit));
        assertEquals("请先上传真题图片！", toast());

        GridView grid = a.findViewById(R.id.gv_pic);
        // With no pictures the grid holds only the add cell at position 0, which starts the
        // gallery with request code 188.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"p1.png", "p2.png"}) {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // Each file is a real PNG with its own name printed on it, used as the compressed path
            // of a picked item.
            PictureSearchQuestionActivityTest.photo(f.getPath(), name);
            LocalMedia m = new LocalMedia();
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        idle();
        // Two pictures plus the add cell make three.
        assertEquals(3, grid.getAdapter().getCount());
        // Ticking the answer-included box is what makes the upload store analysis as true.
        click(a.findViewById(R.id.ll_click_contain_answer));
        ((TextView) a.findViewById(R.id.edt_real_name)).setText("2024年下半年综合素质真题");
        click(a.findViewById(R.id.stv_commit));
        waitFor(a::isFinishing);
        assertEquals("上传成功，请等待审核", toast());
        JsonObject up = user.getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals("江苏省", up.get("provinces").getAsString());
        assertEquals("苏州市", up.get("cityName").getAsString());
        assertEquals("2024年下半年综合素质真题", up.get("description").getAsString());
        assertTrue(up.get("analysis").getAsBoolean());
        // The images are stored as one comma-separated string, with two entries here.
        assertEquals(2, up.get("images").getAsString().split(",").length);
    }

    /** A photo taken with the camera button is read by OCR into the text box; "我的上传" opens the list. */
    @Test
    public void ocrFillsTheTextAndMyUploadsOpens() throws Exception {
        loginAs("13800001007");
        UpdateQuestionActivity a = launch(UpdateQuestionActivity.class);
        click(a.findViewById(R.id.iv_picture));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        PictureSearchQuestionActivityTest.photo(camera.intent.getStringExtra("outputFilePath"), "Students learn English");
        shadowOf(a).receiveResult(camera.intent, 107, null);
        waitFor(() -> text(a, R.id.edt_real_name).equals("Students learn English"));
        // 22 is the length of Students learn English, 8 + 1 + 5 + 1 + 7, out of a limit of 200.
        assertEquals("22/200", text(a, R.id.tv_text_num));
        // Takes the camera's start off the queue so the next check sees only what the right-hand
        // button started.
        started(a);
        click(a.findViewById(R.id.tv_right));
        assertEquals(MyRealQuestionActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** Taps the row with this name in the open province or city popup, once it is there. */
    private static void pick(Activity a, String name) throws Exception {
        // row returns null until the name appears, so waitFor keeps polling.
        waitFor(() -> row(a, name) != null);
        click(row(a, name));
    }

    private static android.view.View row(Activity a, String name) {
        // A short idle lets the popup's rows bind before they are scanned.
        idleFor(50);
        RecyclerView rows = a.findViewById(R.id.rv_province);
        // Only laid-out children are searched, and a missing list or no match gives null.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_province_name))) return rows.getChildAt(i);
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
