/*
 * Covers the panels under a question in recite mode: comments with likes, replies and deletion;
 * notes with a picture; error reports; analysis videos; and the exam-point dialog. open() switches
 * to recite mode once the first page loads, and each test then finds its views on the current
 * page. Results are checked two ways: through the UI, and through the user JsonObject returned by
 * loginAs, whose notes and corrections arrays the tests read after each save.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.QuestionAllCommentActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SingleChapterPracticeFragmentTest extends AppTestBase {

    /** Comments on a question: add, like, reply (and see the replies), delete; an empty reply is refused. */
    @Test
    public void comments() throws Exception {
        loginAs("13800000021");
        ChapterPracticePagerActivity pager = open();
        View page = currentPage(pager, R.id.vp_answer_recite);
        RecyclerView list = page.findViewById(R.id.rv_user_comment);
        // The first question starts with two comments.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        EditText input = page.findViewById(R.id.edt_input_comment);
        input.setText("创新精神是重点");
        // Enter on the input sends the comment. The new comment lands first with its delete icon
        // shown, while row 1's stays hidden.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("创新精神是重点", rowText(row(list, 0), R.id.tv_comment_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_delete_comment).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_delete_comment).getVisibility());

        // A like on row 2 brings a toast and raises its count to 4.
        click(row(list, 2).findViewById(R.id.iv_user_thumb));
        waitFor(() -> "点赞成功".equals(toast()) && rowText(row(list, 2), R.id.tv_thumb_num).equals("4"));

        // The reply dialog refuses empty text. After a real reply, row 0 links to one reply, and
        // the link starts the all-comments screen.
        click(row(list, 0).findViewById(R.id.tv_reply));
        Dialog reply = ShadowDialog.getLatestDialog();
        click(reply.findViewById(R.id.tv_send));
        assertEquals("请先输入回复内容吧！", toast());
        ((EditText) reply.findViewById(R.id.edt_comment)).setText("同意");
        click(reply.findViewById(R.id.tv_send));
        waitFor(() -> rowText(row(list, 0), R.id.tv_reply_nums).equals("查看1条回复"));
        click(row(list, 0).findViewById(R.id.tv_reply_nums));
        Intent all = started(pager);
        assertEquals(QuestionAllCommentActivity.class.getName(), all.getComponent().getClassName());
        // That screen is launched from the started intent. It lists three rows, with the reply
        // nested under the first.
        QuestionAllCommentActivity comments = launch(QuestionAllCommentActivity.class, all);
        RecyclerView rows = comments.findViewById(R.id.rv_comment);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("同意", rowText(row(row(rows, 0).findViewById(R.id.rv_comment_reply), 0), R.id.tv_comment_content));

        // Deleting the test's own comment brings the list back to two, with a toast.
        click(row(list, 0).findViewById(R.id.iv_delete_comment));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除评论成功！", toast());
    }

    /** A note with a picked picture is uploaded, saved and shown; an error report is stored for the user; empty ones are refused; the note keeps its picture when edited after the report. */
    @Test
    public void noteWithPictureAndErrorReport() throws Exception {
        // The user object is kept so the stored notes and corrections can be read later.
        JsonObject user = loginAs("13800000022");
        ChapterPracticePagerActivity pager = open();
        View page = currentPage(pager, R.id.vp_answer_recite);
        // The note editor refuses to save an empty note.
        click(page.findViewById(R.id.ll_add_note));
        click(pager.findViewById(R.id.stv_save));
        assertEquals("请输入笔记内容", toast());
        ((EditText) pager.findViewById(R.id.edt_input_note)).setText("记住：创新精神和实践能力");
        // A temp .png whose bytes begin with the PNG header goes straight to the page's fragment
        // through onActivityResult, with request code 188 and a PictureSelector result intent, so
        // no picker screen runs.
        File picture = File.createTempFile("note", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        fragment(pager).onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Saving shows the text and one picture on the page. The stored note belongs to question
        // 1001 and has an image URL under the backend's files/ path.
        click(pager.findViewById(R.id.stv_save));
        TextView note = page.findViewById(R.id.tv_note_content);
        waitFor(() -> note.getText().toString().equals("记住：创新精神和实践能力"));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_note_pic)).getAdapter().getItemCount());
        JsonObject saved = user.getAsJsonArray("notes").get(0).getAsJsonObject();
        assertEquals(1001, saved.get("questionId").getAsInt());
        assertTrue(saved.get("images").getAsString().startsWith(backend.baseUrl() + "files/"));

        // The error report refuses empty content, then stores type 题干有误 with the entered text for
        // this user.
        click(page.findViewById(R.id.stv_find_wrong));
        click(pager.findViewById(R.id.stv_commit));
        assertEquals("请输入纠错内容", toast());
        ((EditText) pager.findViewById(R.id.edt_input_content)).setText("解析可以再详细些");
        click(pager.findViewById(R.id.stv_commit));
        waitFor(() -> "提交成功，感谢您的纠错！".equals(toast()));
        JsonObject report = user.getAsJsonArray("corrections").get(0).getAsJsonObject();
        assertEquals("题干有误", report.get("type").getAsString());
        assertEquals("解析可以再详细些", report.get("content").getAsString());

        // The image URL is taken before editing, so the check after the report can confirm it is
        // unchanged.
        String images = saved.get("images").getAsString();
        click(page.findViewById(R.id.tv_edit_note));
        ((EditText) pager.findViewById(R.id.edt_input_note)).setText("记住：创新精神");
        click(pager.findViewById(R.id.stv_save));
        waitFor(() -> note.getText().toString().equals("记住：创新精神"));
        assertEquals(images, user.getAsJsonArray("notes").get(0).getAsJsonObject().get("images").getAsString());
    }

    /** The analysis videos: a VIP-locked one sends a non-VIP user to the VIP screen; the exam-point dialog shows the point. */
    @Test
    public void lockedVideoAndExamPoint() throws Exception {
        loginAs("13800000023");
        ChapterPracticePagerActivity pager = open();
        View page = currentPage(pager, R.id.vp_answer_recite);
        RecyclerView videos = page.findViewById(R.id.rv_play_video);
        // Two analysis videos load. Row 0's video view is hidden, and clicking row 1's starts the
        // VIP screen.
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(videos, 0).findViewById(R.id.v_video).getVisibility());
        click(row(videos, 1).findViewById(R.id.v_video));
        assertEquals(UpgradeVipActivity.class.getName(), started(pager).getComponent().getClassName());

        // The exam-point link fills the dialog with the point's title and content.
        click(page.findViewById(R.id.tv_xg_exam_point));
        assertEquals("素质教育的内涵", text(pager, R.id.tv_exam_point_title));
        assertEquals("面向全体；全面发展；创新精神和实践能力", text(pager, R.id.tv_kj));
    }

    /**
     * Same start as the pager tests, then a switch to recite mode before the panels are used.
     */
    private ChapterPracticePagerActivity open() throws Exception {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, new Intent()
                .putExtra("chapterName", "素质教育观").putExtra("examPaperId", 10111).putExtra("sourceType", 1));
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/6"));
        click(pager.findViewById(R.id.tv_recite_model));
        return pager;
    }

    /**
     * Returns the adapter's getItem at the current position, which is where the picture result is
     * delivered.
     */
    private static Fragment fragment(ChapterPracticePagerActivity pager) {
        ViewPager vp = pager.findViewById(R.id.vp_answer_recite);
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
    }

    /**
     * Reads a TextView inside a list row, and throws if it is absent or not a TextView.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
