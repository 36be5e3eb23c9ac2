/*
 * Tests submitting feedback. The picture grid starts with only its add cell, and answering the
 * picker it starts adds the chosen pictures. Commit then uploads them and stores the text with
 * their URLs on the user's server record. Empty text is refused with a message, and text alone is
 * stored with an empty images field.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class FeedbackActivityTest extends AppTestBase {

    /** Text with two picked pictures: they are uploaded, and the feedback is stored with their URLs. */
    @Test
    public void feedbackWithPictures() throws Exception {
        JsonObject user = loginAs("13800000071");
        FeedbackActivity a = launch(FeedbackActivity.class);
        GridView grid = a.findViewById(R.id.gv_pic);
        idle();
        // One cell before any picture: the add entry that starts the picker.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The picker result is fed back by hand: the Intent the screen started for a result is
        // answered with RESULT_OK and the data built by PersonalInfoActivityTest.picked.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PersonalInfoActivityTest.picked("pic1", "pic2"));
        idle();
        // Two pictures plus the add cell give three cells.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) a.findViewById(R.id.edt_input_content)).setText("希望增加夜间模式");
        click(a.findViewById(R.id.stv_commit));
        waitFor(a::isFinishing);
        assertEquals("反馈成功！", toast());
        JsonObject feedback = user.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        // The images field is one comma-joined string; its second URL must point into the
        // backend's files path, showing the picture was uploaded before the feedback was stored.
        String[] images = feedback.get("images").getAsString().split(",");
        assertEquals(2, images.length);
        assertTrue(images[1].startsWith(backend.baseUrl() + "files/"));
    }

    /** Empty text: "请输入反馈内容", nothing sent; text alone is sent without pictures. */
    @Test
    public void emptyThenTextOnly() throws Exception {
        JsonObject user = loginAs("13800000072");
        FeedbackActivity a = launch(FeedbackActivity.class);
        click(a.findViewById(R.id.stv_commit));
        assertEquals("请输入反馈内容", toast());
        // The user record has no feedbacks array at all, so the empty submit sent nothing.
        assertFalse(user.has("feedbacks"));
        ((EditText) a.findViewById(R.id.edt_input_content)).setText("题目解析很详细");
        click(a.findViewById(R.id.stv_commit));
        waitFor(a::isFinishing);
        // With no pictures, the images field is stored as an empty string rather than left out.
        assertEquals("", user.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("images").getAsString());
    }
}
