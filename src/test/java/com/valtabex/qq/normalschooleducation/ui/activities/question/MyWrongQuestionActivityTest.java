/*
 * Tests the wrong-question book. Answers are posted straight to the backend through request(),
 * then the book is launched and the wrong count of each row in rv_wrong_classify is read. open()
 * waits for five rows and asserts row 0's count, so each launch also checks that total. The first
 * test practises a type's questions again in the chapter practice pager and checks the
 * remove-when-right switch; the second exports a type to a PDF link read back from the clipboard.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterPracticePagerActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import java.net.URL;

import org.junit.Test;

public class MyWrongQuestionActivityTest extends AppTestBase {

    /** Home module 6: wrong answers of the selected subject counted by type; a type's questions practised again, a right one leaves the book unless the switch is off. */
    @Test
    public void wrongBookPractiseAndRemoveOnceRight() throws Exception {
        loginAs("13800000051");
        // subjectId is a static read by the screens, so it is set before anything is launched.
        ConstantInfo.subjectId = 131;
        answer(2001, "A");
        answer(1001, "A");
        answer(1011, "A");
        answer(1002, "A");
        answer(1003, "A");
        // Rows 0 to 3 then read 2, 1, 1 and 0 for these five answers.
        MyWrongQuestionActivity book = open("2");
        assertEquals("1", count(book, 1));
        assertEquals("1", count(book, 2));
        assertEquals("0", count(book, 3));
        // Row 3 counts 0, so tapping it gives the toast and starts no screen.
        click(row(book, 3));
        assertEquals("当前题型下无试题！", toast());
        click(row(book, 0));
        Intent intent = started(book);
        // The pager is started with these extras for row 0; the test checks them as they are.
        assertEquals(15, intent.getIntExtra("sourceType", 0));
        assertEquals(0, intent.getIntExtra("wrongType", -1));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, intent);
        TextView num = pager.findViewById(R.id.tv_question_num);
        // 1/2 matches the two wrong questions counted in row 0.
        waitFor(() -> num.getText().toString().equals("1/2"));
        // Picks option index 2 of the first question; the right-count turning to 1 shows it was
        // taken as right.
        click(row(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.rv_select_list), 2));
        waitFor(() -> ((TextView) pager.findViewById(R.id.tv_question_right_num)).getText().toString().equals("1"));
        // With the switch still on, the right question has left the book and row 0 drops from 2 to
        // 1.
        MyWrongQuestionActivity after = open("1");

        click(after.findViewById(R.id.cb_right_remove));
        // The default passed to get is true, so the wait ends only once false has been stored
        // under removeMyWrong.
        waitFor(() -> !(boolean) SPUtils.get("removeMyWrong", true));
        // Posted after the switch is off; re-opening then checks row 0 keeps its count of 1.
        answer(1011, "B");
        open("1");
    }

    /** Export: a type with wrong questions gives a PDF whose address can be copied; a type with none is refused. */
    @Test
    public void exportWrongQuestions() throws Exception {
        loginAs("13800000052");
        answer(1001, "A");
        MyWrongQuestionActivity book = open("1");
        click(book.findViewById(R.id.stv_dc_wrong_question));
        click(book.findViewById(R.id.stv_confirm));
        // The copy-link view only appears with the export result, so its presence marks the export
        // as done.
        waitFor(() -> book.findViewById(R.id.tv_copy_link) != null);
        assertEquals("导出成功", ((TextView) book.findViewById(R.id.tv_success)).getText().toString());
        click(book.findViewById(R.id.tv_know));
        // After tv_know the clipboard holds the PDF address.
        String url = ((ClipboardManager) book.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Fetches the URL and checks the %PDF header; ISO-8859-1 maps each byte to one char, so
        // the first four bytes compare directly.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "ISO-8859-1").startsWith("%PDF"));

        // Gives the first dialog time to go before the export button is tapped again.
        idleFor(500);
        click(book.findViewById(R.id.stv_dc_wrong_question));
        // Type row 2 has no wrong questions for this user, so confirm is refused with the toast.
        click(row(book.findViewById(R.id.rv_question_type), 2));
        click(book.findViewById(R.id.stv_confirm));
        assertEquals("该题型下暂无错题，不能导出！", toast());
    }

    private void answer(int questionId, String answer) throws Exception {
        // Posts the answer with objectId 0, questionIndex 0 and source 1, without any screen.
        request("POST", "question/answerQuestion?objectId=0&questionId=" + questionId + "&questionIndex=0&source=1&userAnswer=" + answer);
    }

    private MyWrongQuestionActivity open(String singleChoiceCount) throws Exception {
        MyWrongQuestionActivity book = launch(MyWrongQuestionActivity.class);
        RecyclerView rows = book.findViewById(R.id.rv_wrong_classify);
        // Waits for all five type rows, not just the first, so count() can read any of them.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(singleChoiceCount, count(book, 0));
        return book;
    }

    private static android.view.View row(MyWrongQuestionActivity book, int i) {
        return row((RecyclerView) book.findViewById(R.id.rv_wrong_classify), i);
    }

    private static String count(MyWrongQuestionActivity book, int i) {
        return ((TextView) row(book, i).findViewById(R.id.tv_wrong_num)).getText().toString();
    }
}
