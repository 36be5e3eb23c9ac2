/*
 * Tests the notes list. Two notes are written from question search results, and the screen then
 * shows one subject tab per subject along with that tab's notes. Opening the original question
 * passes the question id and the search entity, and switching tabs reloads the list. A confirmed
 * long press deletes the note on the server.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SingleSearchQuestionActivity;

import org.junit.Test;

public class MyNotesActivityTest extends AppTestBase {

    /** The notes made on question pages, per subject tab; "查看原题" opens the question, a long press deletes after confirming. */
    @Test
    public void notesPerSubjectViewQuestionAndDelete() throws Exception {
        JsonObject user = loginAs("13800000051");
        // The two keywords hit questions of different subjects, which gives the two tabs asserted
        // below.
        note(searchResult("素质教育"), "师德核心：热爱学生。");
        note(searchResult("最早"), "背诵：有目的地培养人。");
        MyNotesActivity a = launch(MyNotesActivity.class);
        RecyclerView tabs = a.findViewById(R.id.rv_top_classify), notes = a.findViewById(R.id.rv_my_notes);
        // Also waiting for a laid-out child makes sure getChildAt(0) below has a row.
        waitFor(() -> notes.getAdapter().getItemCount() == 1 && notes.getChildCount() == 1);
        assertEquals(2, tabs.getAdapter().getItemCount());
        TextView title = notes.getChildAt(0).findViewById(R.id.tv_question_title);
        // The row shows the title after an indent of full-width and ordinary spaces, while the
        // entity passed in the Intent below carries the bare title.
        assertEquals("　　  素质教育的重点是培养学生的（　）", title.getText().toString());

        click(notes.getChildAt(0).findViewById(R.id.tv_look_origin));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent question = started(a);
        assertEquals(SingleSearchQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1001, question.getIntExtra("questionId", 0));
        assertEquals("素质教育的重点是培养学生的（　）", ((FirstSearchQuestionEntity.ListBean) question.getSerializableExtra("searchQuestion")).getTitle());

        click(row(tabs, 1));
        waitFor(() -> notes.getChildCount() == 1
                && "　　  背诵：有目的地培养人。".equals(((TextView) notes.getChildAt(0).findViewById(R.id.tv_question_note)).getText().toString()));
        notes.getChildAt(0).performLongClick();
        idle();
        // The dialog is reached as the grandparent of its confirm button, because it has no id of
        // its own.
        View dialog = (View) a.findViewById(R.id.tv_confirm).getParent().getParent();
        assertEquals("确认删除该条笔记内容吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(a.findViewById(R.id.tv_confirm));
        waitFor(() -> "删除笔记成功！".equals(toast()));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().isEmpty());
        // Only the note on the first tab remains on the server.
        assertEquals(1, user.getAsJsonArray("notes").size());
    }
}
