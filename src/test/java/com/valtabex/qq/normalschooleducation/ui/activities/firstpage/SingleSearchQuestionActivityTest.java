package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class SingleSearchQuestionActivityTest extends AppTestBase {

    /** A search result shows its question, options, answer, source, exam point, comments and videos; a locked video brings the VIP prompt. */
    @Test
    public void searchResultShowsTheQuestionWithItsExtras() throws Exception {
        loginAs("13800001009");
        SingleSearchQuestionActivity a = searchResult("素质教育的重点");
        assertEquals("素质教育的重点是培养学生的（　）", text(a, R.id.tv_recite_mutli_desc));
        assertEquals("C", text(a, R.id.stv_ck_answer));
        assertEquals("2021年下半年真题", text(a, R.id.tv_analysis_source));
        assertEquals("素质教育的内涵", text(a, R.id.tv_xg_exam_point));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_recite_select_list)).getAdapter().getItemCount());
        RecyclerView comments = a.findViewById(R.id.rv_user_comment), videos = a.findViewById(R.id.rv_play_video);
        waitFor(() -> comments.getAdapter().getItemCount() == 2 && videos.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(videos, 0).findViewById(R.id.v_video).getVisibility());
        View locked = row(videos, 1).findViewById(R.id.v_video);
        assertEquals(View.VISIBLE, locked.getVisibility());
        click(locked);
        assertNotNull(a.findViewById(R.id.rv_vip_combo));
    }

    /** A comment, a note and an error report made on this screen are kept by the server and shown. */
    @Test
    public void commentNoteAndErrorReport() throws Exception {
        JsonObject user = loginAs("13800001010");
        SingleSearchQuestionActivity a = searchResult("学生观");
        RecyclerView comments = a.findViewById(R.id.rv_user_comment);
        waitFor(() -> a.findViewById(R.id.ll_no_comment).getVisibility() == View.VISIBLE);
        EditText input = a.findViewById(R.id.edt_input_comment);
        input.setText("学生是发展的人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("学生是发展的人", ((TextView) row(comments, 0).findViewById(R.id.tv_comment_content)).getText().toString());

        note(a, "三个“是”");
        assertEquals(1011, user.getAsJsonArray("notes").get(0).getAsJsonObject().get("questionId").getAsInt());

        report(a, "选项B应为“发展的人”");
        assertEquals(1011, user.getAsJsonArray("corrections").get(0).getAsJsonObject().get("questionId").getAsInt());
    }

    private static String text(SingleSearchQuestionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
