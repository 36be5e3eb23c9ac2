/*
 * Drives the chapter overview screen and the practice pager it starts, checking screen text
 * against answers and chapter records held by the backend that the tests reach through loginAs and
 * request. Each test logs in with its own phone number, so answers and records from one test don't
 * show up in another. When the overview starts the pager, the test reads the intent it started and
 * launches the pager from that intent itself. The overview is opened again after each server
 * change so that its counts are read afresh. The static text and option helpers are shared with
 * the other practice tests.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class ChapterFirstActivityTest extends AppTestBase {

    /** Home chapter row → overview → practice: a wrong answer stays, a right one (picked in any order) moves on; exit records the chapter. */
    @Test
    public void chapterPracticeKeepsAnswersAndPosition() throws Exception {
        loginAs("13800000001");
        ChapterFirstActivity first = openChapter();
        // The counts load asynchronously, so the test waits for the full total of 6 before
        // pressing continue.
        waitFor(() -> text(first, R.id.tv_all_questions).equals("6"));
        click(first.findViewById(R.id.stv_continue_practice));
        Intent intent = started(first);
        // The practice intent carries the chapter id given in openChapter as examPaperId, along
        // with sourceType 1.
        assertEquals(10111, intent.getIntExtra("examPaperId", 0));
        assertEquals(1, intent.getIntExtra("sourceType", 0));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, intent);
        // 1/6 is the first of the six questions the overview counted.
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/6"));
        // Option 0 is wrong on the first page. The wrong counter reaches 1, my-answer shows A, and
        // the pager stays on page 0.
        click(option(pager, 0));
        waitFor(() -> text(pager, R.id.tv_question_wrong_num).equals("1"));
        ViewPager vp = pager.findViewById(R.id.vp_answer_recite);
        assertEquals("A", ((TextView) currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.tv_my_answer)).getText().toString());
        assertEquals(0, vp.getCurrentItem());
        // Page 1 takes several options. They are picked in the order 3, 0, 2 and then confirmed,
        // and the right answer moves the pager on to page 2.
        vp.setCurrentItem(1);
        idle();
        click(option(pager, 3));
        click(option(pager, 0));
        click(option(pager, 2));
        click(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.stv_select_confirm_answer));
        waitFor(() -> text(pager, R.id.tv_question_right_num).equals("1"));
        assertEquals(2, vp.getCurrentItem());
        // Back opens the exit confirmation, and idle lets it appear before its confirm button is
        // clicked.
        pager.onBackPressed();
        idle();
        click(pager.findViewById(R.id.stv_confirm_exit));
        waitFor(pager::isFinishing);
        // On exit the pager sets result code 114 and starts the result screen with the same
        // chapter id.
        assertEquals(114, shadowOf(pager).getResultCode());
        Intent result = started(pager);
        assertEquals(ChapterPracticeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(10111, result.getIntExtra("chapterId", 0));

        // A fresh overview shows two done (one wrong), and continuing resumes at index 2, the page
        // the pager had reached.
        ChapterFirstActivity again = openChapter();
        waitFor(() -> text(again, R.id.tv_done_questions).equals("2"));
        assertEquals("1", text(again, R.id.tv_wrong_questions));
        click(again.findViewById(R.id.stv_continue_practice));
        assertEquals(2, started(again).getIntExtra("index", 0));
    }

    /** The objective-only box drops subjective questions from counts and practice and is kept by the server; restart clears the chapter. */
    @Test
    public void objectiveOnlyFilterAndRestart() throws Exception {
        loginAs("13800000002");
        // Seeds the server directly: question 1006 at index 5 with an empty answer, 1001 at index
        // 0 with A, and a chapter record at index 3.
        request("POST", "question/answerQuestion?objectId=10111&questionId=1006&questionIndex=5&source=1&userAnswer=");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1001&questionIndex=0&source=1&userAnswer=A");
        request("POST", "question/addChapterRecord?chapterId=10111&index=3");
        ChapterFirstActivity first = openChapter();
        waitFor(() -> text(first, R.id.tv_done_questions).equals("2"));
        // Ticking objective-only drops the total from 6 to 5 and the done count from 2 to 1.
        click(first.findViewById(R.id.cb_only_look_kg));
        waitFor(() -> text(first, R.id.tv_all_questions).equals("5"));
        assertEquals("1", text(first, R.id.tv_done_questions));

        // The check is read back on a new activity, so it cannot come from the first overview's
        // view state.
        ChapterFirstActivity again = openChapter();
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_only_look_kg)).isChecked() && text(again, R.id.tv_all_questions).equals("5"));
        click(again.findViewById(R.id.stv_continue_practice));
        Intent intent = started(again);
        assertTrue(intent.getBooleanExtra("isObject", false));
        // Continuing passes isObject and the recorded index 3. The pager first shows 1/5, then
        // after a short idle moves to 4/5, which is index 3 counted from one.
        assertEquals(3, intent.getIntExtra("index", 0));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, intent);
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/5"));
        idleFor(300);
        assertEquals("4/5", text(pager, R.id.tv_question_num));

        // Restart is pressed on the earlier overview. Its started intent has no continue extra,
        // and a fresh overview shows 0 done and 0 wrong, while the filtered total stays 5.
        click(again.findViewById(R.id.stv_again_practice));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertFalse(started(again).hasExtra("continue"));
        ChapterFirstActivity cleared = openChapter();
        waitFor(() -> text(cleared, R.id.tv_all_questions).equals("5"));
        assertEquals("0", text(cleared, R.id.tv_done_questions));
        assertEquals("0", text(cleared, R.id.tv_wrong_questions));
    }

    /** "本章错题": refused while there are none; then the chapter's wrong questions come back unanswered, and a right answer clears them. */
    @Test
    public void chapterWrongQuestionsAreRedone() throws Exception {
        loginAs("13800000003");
        ChapterFirstActivity first = openChapter();
        waitFor(() -> text(first, R.id.tv_all_questions).equals("6"));
        // With no wrong answers, the row shows a toast and starts nothing.
        click(first.findViewById(R.id.rl_chapter_wrongs));
        assertEquals("您本章暂无错题喔~", toast());
        assertNull(started(first));

        // Of these two seeded answers, only one counts as wrong, as the reopened overview shows.
        request("POST", "question/answerQuestion?objectId=10111&questionId=1001&questionIndex=0&source=1&userAnswer=A");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1003&questionIndex=2&source=1&userAnswer=B");
        ChapterFirstActivity again = openChapter();
        waitFor(() -> text(again, R.id.tv_wrong_questions).equals("1"));
        click(again.findViewById(R.id.rl_chapter_wrongs));
        Intent intent = started(again);
        // Here localOrLineWrong is 1, while the result screen's review uses 2.
        assertEquals(1, intent.getIntExtra("localOrLineWrong", 0));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, intent);
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/1"));
        // The wrong question comes back with no given answer, so my-answer shows 暂无.
        assertEquals("暂无", ((TextView) currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.tv_my_answer)).getText().toString());
        // Option 2 is right, so the right counter reads 2 and the wrong one 0. A fresh overview
        // then keeps 2 done with 0 wrong.
        click(option(pager, 2));
        waitFor(() -> text(pager, R.id.tv_question_right_num).equals("2"));
        assertEquals("0", text(pager, R.id.tv_question_wrong_num));
        ChapterFirstActivity after = openChapter();
        waitFor(() -> text(after, R.id.tv_done_questions).equals("2"));
        assertEquals("0", text(after, R.id.tv_wrong_questions));
    }

    /**
     * Every test here uses chapter 10111, so the expected totals (6 in all, 5 with objective-only)
     * stay fixed.
     */
    private ChapterFirstActivity openChapter() {
        return launch(ChapterFirstActivity.class, new Intent().putExtra("id", 10111).putExtra("name", "素质教育观"));
    }

    /**
     * Throws NullPointerException if the id isn't in the layout, and ClassCastException if the
     * view isn't a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Row i of the option list on the pager's current page. The lookup is repeated on each call,
     * so it follows page changes.
     */
    static View option(Activity pager, int i) {
        return row(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.rv_select_list), i);
    }
}
