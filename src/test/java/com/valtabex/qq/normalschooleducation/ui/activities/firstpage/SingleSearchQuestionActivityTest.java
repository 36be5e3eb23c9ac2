/*
 * Checks the single-question screen reached from a search result. The first test reads what the
 * question shows, including the lock overlay on paid videos. The other two tests write a comment,
 * a note and an error report through the screen, then read them back from the user record that
 * loginAs returns. The last test also walks the note editor's picture grid through picking,
 * closing unsaved and saving, and checks that only the saved picture is stored.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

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
        // Comments and videos fill in separately, so the test waits until both lists hold two
        // rows.
        waitFor(() -> comments.getAdapter().getItemCount() == 2 && videos.getAdapter().getItemCount() == 2);
        // The first video's lock overlay is hidden and the second's is shown. Tapping the shown
        // one opens the VIP offer, whose combo list then exists on the screen.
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
        // The empty-comment placeholder showing marks that the comment list has loaded with no
        // entries.
        waitFor(() -> a.findViewById(R.id.ll_no_comment).getVisibility() == View.VISIBLE);
        EditText input = a.findViewById(R.id.edt_input_comment);
        input.setText("学生是发展的人");
        // The input's search action sends the comment, after which the list holds just that one.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("学生是发展的人", ((TextView) row(comments, 0).findViewById(R.id.tv_comment_content)).getText().toString());

        note(a, "三个“是”");
        // The user record returned by loginAs gains the note and then the report, each tied to
        // question 1011.
        assertEquals(1011, user.getAsJsonArray("notes").get(0).getAsJsonObject().get("questionId").getAsInt());

        report(a, "选项B应为“发展的人”");
        assertEquals(1011, user.getAsJsonArray("corrections").get(0).getAsJsonObject().get("questionId").getAsInt());
    }

    /** A note's pictures: a pick left unsaved is dropped when the editor opens again; the saved picture stays through an error report and an edit. */
    @Test
    public void notePicturesAfterAClosedEditorAndAnErrorReport() throws Exception {
        JsonObject user = loginAs("13800001011");
        // Stores a note with picture a.png for question 1011 before the screen opens, so the
        // editor starts with one saved picture.
        request("POST", "question/comment?questionId=1011&type=2&id=0&images=a.png&content=" + URLEncoder.encode("三个“是”", StandardCharsets.UTF_8));
        SingleSearchQuestionActivity a = searchResult("学生观");
        waitFor(() -> "三个“是”".equals(text(a, R.id.tv_note_content)));
        View root = a.getWindow().getDecorView();
        click(a.findViewById(R.id.tv_edit_note));
        GridView grid = root.findViewById(R.id.gv_pic);
        // The grid holds two cells: the saved picture, and at position 1 the cell that starts the
        // picker. Tapping that cell starts the picker for a result.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath("p.png");
        ArrayList<LocalMedia> picks = new ArrayList<>();
        picks.add(picked);
        // Returning one picked file with RESULT_OK adds a cell, making three.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picks));
        assertEquals(3, grid.getAdapter().getCount());
        click(root.findViewById(R.id.iv_close));
        click(a.findViewById(R.id.tv_edit_note));
        // The grid is looked up again after reopening. The unsaved pick is gone and two cells
        // remain.
        assertEquals(2, ((GridView) root.findViewById(R.id.gv_pic)).getAdapter().getCount());
        click(root.findViewById(R.id.iv_close));

        report(a, "选项B应为“发展的人”");
        // After the error report, editing the text and saving still keeps a.png as the only stored
        // picture.
        click(a.findViewById(R.id.tv_edit_note));
        ((EditText) root.findViewById(R.id.edt_input_note)).setText("三个“是”与发展");
        click(root.findViewById(R.id.stv_save));
        waitFor(() -> "三个“是”与发展".equals(text(a, R.id.tv_note_content)));
        assertEquals("a.png", user.getAsJsonArray("notes").get(0).getAsJsonObject().get("images").getAsString());
    }

    private static String text(SingleSearchQuestionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
