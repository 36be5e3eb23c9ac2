/*
 * Drives the exam screen through real papers against the test backend: taking and handing in,
 * leaving part-way, the result screen and the analysis pages. Each attempt begins at the paper
 * cover through start, so the exam screen gets the intent the cover builds, and handIn adds the
 * exit dialog's hand-in and returns the result screen. Answers can also be posted straight to the
 * backend before a paper opens. Results between screens are passed on by hand with Robolectric's
 * receiveResult, because the test launches each screen separately. Small helpers find the pager's
 * current page and an option row on it.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivityTest;

import org.junit.Test;

public class DoExamDetailActivityTest extends AppTestBase {

    /** Cover → "开始考试": answer pages, jump from the answer sheet, the last page opens the sheet, "交卷" → the server's score. */
    @Test
    public void takeAnExamAndHandIn() throws Exception {
        loginAs("13800000094");
        // Paper 9001 has nine pages; start returns only once the counter reads 1/9.
        DoExamDetailActivity exam = start(9001, "1/9");
        ViewPager vp = exam.findViewById(R.id.vp_real_ti);
        // Pages 0 and 1 each move on after a single tap; page 2 takes three options and needs the
        // confirm button before the pager reaches item 3.
        answer(exam, 1, 1);
        answer(exam, 2, 2);
        click(option(exam, 0));
        click(option(exam, 2));
        click(option(exam, 1));
        click(page(exam).findViewById(R.id.stv_select_confirm_answer));
        waitFor(() -> vp.getCurrentItem() == 3);
        answer(exam, 1, 4);
        // The counter is one-based: pager item 4 shows 5/9.
        assertEquals("5/9", text(exam, R.id.tv_question_num));

        click(exam.findViewById(R.id.tv_question_num));
        Intent sheetIntent = started(exam);
        // The sheet is given the pager item, 4, not the one-based counter.
        assertEquals(4, sheetIntent.getIntExtra("currentPosition", -1));
        AnswerSheetActivity sheet = launch(AnswerSheetActivity.class, sheetIntent);
        RecyclerView groups = sheet.findViewById(R.id.rv_ti_card);
        waitFor(() -> groups.getAdapter().getItemCount() == 6);
        assertEquals("单选题", ((TextView) row(groups, 0).findViewById(R.id.iv_question_title)).getText().toString());
        int white = sheet.getColor(R.color.white);
        // Cell 1 of groups 0 and 2 is white, meaning answered or current per cellColor; cell 1 of
        // group 3 is not, so tapping it below jumps to a question not yet done.
        assertTrue(white == cellColor(groups, 0, 1) && white == cellColor(groups, 2, 1));
        assertTrue(white != cellColor(groups, 3, 1));
        click(row(row(groups, 3).findViewById(R.id.rv_second_card), 1));
        assertEquals(105, shadowOf(sheet).getResultCode());
        // The test delivers the sheet's result, code 105 and its intent, to the exam screen
        // itself; the screen then moves the pager to item 6, the seventh question with the reading
        // material.
        shadowOf(exam).receiveResult(sheetIntent, 105, shadowOf(sheet).getResultIntent());
        idleFor(500);
        assertEquals(6, vp.getCurrentItem());
        assertTrue(((TextView) page(exam).findViewById(R.id.tv_yd_desc)).getText().toString().startsWith("7. <p>阅读材料"));
        answer(exam, 0, 7);
        // Jumps straight to item 8, the last page, whose button opens the answer sheet instead of
        // another page.
        vp.setCurrentItem(8);
        idle();
        click(page(exam).findViewById(R.id.sll_subjective_zw));
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent lastIntent = started(exam);
        AnswerSheetActivity last = launch(AnswerSheetActivity.class, lastIntent);
        click(last.findViewById(R.id.stv_commit_paper));
        waitFor(() -> shadowOf(last).peekNextStartedActivity() != null);
        // Code 101 from the sheet makes the exam screen finish once delivered, while the sheet
        // itself has started the result screen.
        assertEquals(101, shadowOf(last).getResultCode());
        shadowOf(exam).receiveResult(lastIntent, 101, null);
        assertTrue(exam.isFinishing());
        Intent result = started(last);
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        // The nine questions split into 5 correct, 1 incorrect and 3 unanswered, which adds up to
        // nine; the score is 25 of 35.
        CommitExamPaperEntity score = (CommitExamPaperEntity) result.getSerializableExtra("examEntity");
        assertEquals(25, score.getScore());
        assertEquals(35, score.getTotalScore());
        assertEquals(5, score.getCorrectNum());
        assertEquals(1, score.getIncorrectNum());
        assertEquals(3, score.getNoAnswerNum());
        assertEquals(0, score.getAnswerSheet().get(1).getStatus());
        assertEquals(3, score.getAnswerSheet().get(4).getStatus());
    }

    /** Back while answering: "继续答题" stays, "确认退出" saves the page (the cover resumes there with the answers), "交卷" hands in. */
    @Test
    public void backPressContinuesSavesOrHandsIn() throws Exception {
        loginAs("13800000095");
        DoExamDetailActivity exam = start(9003, "1/6");
        answer(exam, 1, 1);
        ((ViewPager) exam.findViewById(R.id.vp_real_ti)).setCurrentItem(3);
        idle();
        // Each back press opens the exit dialog; continuing closes it and keeps the screen open.
        exam.onBackPressed();
        click(exam.findViewById(R.id.stv_continue_answer));
        assertFalse(exam.isFinishing());
        exam.onBackPressed();
        click(exam.findViewById(R.id.stv_confirm_exit));
        waitFor(exam::isFinishing);

        // A new attempt at the same paper by the same user resumes at item 3, shown as 4/6, and
        // item 0 still marks option 1, the one tapped before leaving.
        DoExamDetailActivity again = start(9003, "1/6");
        idleFor(500);
        assertEquals("4/6", text(again, R.id.tv_question_num));
        ((ViewPager) again.findViewById(R.id.vp_real_ti)).setCurrentItem(0);
        idle();
        int chosen = again.getColor(R.color.select_answer_text_true);
        assertEquals(chosen, ((TextView) option(again, 1).findViewById(R.id.tv_indicator)).getCurrentTextColor());
        assertTrue(chosen != ((TextView) option(again, 0).findViewById(R.id.tv_indicator)).getCurrentTextColor());
        again.onBackPressed();
        // Handing in from the dialog scores the one answer kept, 2 points, and clears the saved
        // place, so a fresh start is back at 1/6.
        click(again.findViewById(R.id.stv_commit_jz));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(2, ((CommitExamPaperEntity) started(again).getSerializableExtra("examEntity")).getScore());
        assertTrue(again.isFinishing());
        DoExamDetailActivity fresh = start(9003, "1/6");
        idleFor(500);
        assertEquals("1/6", text(fresh, R.id.tv_question_num));
    }

    /** The result screen: wrong-question analysis (type 1), one question (type 3), whole paper (type 2) with the answers given, and the ranking; no wrong answers is refused. */
    @Test
    public void resultOpensAnalysesAndRanking() throws Exception {
        loginAs("13800000096");
        // Answers go straight to the backend before the paper opens, so the hand-in scores them
        // with no taps: question 90001 at index 0 and 90004 at index 2.
        request("POST", "question/answerQuestion?objectId=9002&questionId=90001&questionIndex=0&source=0&userAnswer=D");
        request("POST", "question/answerQuestion?objectId=9002&questionId=90004&questionIndex=2&source=0&userAnswer=%E9%94%99%E8%AF%AF");
        ExamResultActivity result = handIn(9002, "1/3");
        assertEquals("2分", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.tv_incorrect_num));

        click(result.findViewById(R.id.stv_wrong_analysis));
        // Wrong-answer analysis holds only the one wrongly answered question, a single page
        // showing D given against B.
        DoExamDetailActivity wrong = analysis(started(result), 1);
        assertEquals("D", text(page(wrong), R.id.stv_my_answer));
        assertEquals("B", text(page(wrong), R.id.stv_ck_answer));
        RecyclerView cells = result.findViewById(R.id.rv_answer_sheet);
        click(row(cells, 2));
        Intent single = started(result);
        // Tapping cell position 2 sends index 3, one more than the position; its analysis is again
        // a single page.
        assertEquals(3, single.getIntExtra("index", 0));
        assertEquals("错误", text(page(analysis(single, 1)), R.id.stv_my_answer));
        click(result.findViewById(R.id.stv_all_analysis));
        // Whole-paper analysis has all three pages and hides the question counter.
        DoExamDetailActivity all = analysis(started(result), 3);
        assertEquals(View.GONE, all.findViewById(R.id.tv_question_num).getVisibility());
        click(result.findViewById(R.id.stv_rank));
        Intent rank = started(result);
        assertEquals(ExamRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(9002, rank.getIntExtra("examId", 0));

        // Paper 9012 answered with no mistakes: the wrong-answer screen, launched with the intent
        // the result screen started, shows a toast instead of pages.
        request("POST", "question/answerQuestion?objectId=9012&questionId=90011&questionIndex=0&source=0&userAnswer=A");
        ExamResultActivity perfect = handIn(9012, "1/2");
        click(perfect.findViewById(R.id.stv_wrong_analysis));
        launch(DoExamDetailActivity.class, started(perfect));
        waitFor(() -> "本次考试没有答错的题".equals(toast()));
    }

    /** On a paper question's analysis page a comment, the favourite, a note and an error report are kept by the server and read back. */
    @Test
    public void paperQuestionCommentFavouriteNoteAndReport() throws Exception {
        // loginAs returns the user record the backend keeps, which lets the test check what the
        // server stored, such as the corrections below.
        JsonObject user = loginAs("13800000097");
        request("POST", "question/answerQuestion?objectId=9002&questionId=90001&questionIndex=0&source=0&userAnswer=B");
        ExamResultActivity result = handIn(9002, "1/3");
        click(result.findViewById(R.id.stv_all_analysis));
        Intent all = started(result);
        DoExamDetailActivity a = analysis(all, 3);
        View question = page(a);
        EditText comment = question.findViewById(R.id.edt_input_comment);
        comment.setText("面向全体学生");
        // The comment box sends on the keyboard's search action, not on a button.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((RecyclerView) question.findViewById(R.id.rv_user_comment)).getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.cb_collect));
        waitFor(() -> "已收藏".equals(text(a, R.id.cb_collect)));
        note(question, "因材施教");
        report(question, "选项D表述不清");
        assertEquals(90001, user.getAsJsonArray("corrections").get(0).getAsJsonObject().get("questionId").getAsInt());

        // Reopening with the same intent builds a new screen, so the favourite, the note and the
        // comment it shows must come back from the server.
        DoExamDetailActivity again = analysis(all, 3);
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_collect)).isChecked() && "因材施教".equals(text(page(again), R.id.tv_note_content))
                && ((RecyclerView) page(again).findViewById(R.id.rv_user_comment)).getAdapter().getItemCount() == 1);
    }

    /** The exam screen as the paper cover starts it. */
    private static DoExamDetailActivity start(int examId, String counter) throws Exception {
        // Going through the cover gives the exam screen the cover's own intent; the counter
        // matching proves the first page has loaded.
        ExamPaperDetailActivity cover = ExamPaperDetailActivityTest.cover(examId);
        click(cover.findViewById(R.id.stv_do_exam));
        DoExamDetailActivity exam = launch(DoExamDetailActivity.class, started(cover));
        waitFor(() -> text(exam, R.id.tv_question_num).equals(counter));
        return exam;
    }

    /** Starts the paper from its cover and hands it in from the exit dialog: the result screen. */
    private static ExamResultActivity handIn(int examId, String counter) throws Exception {
        DoExamDetailActivity exam = start(examId, counter);
        // Back opens the exit dialog, whose hand-in button submits; the result screen is started
        // only after the server replies, hence the wait before the launch.
        exam.onBackPressed();
        click(exam.findViewById(R.id.stv_commit_jz));
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        return launch(ExamResultActivity.class, started(exam));
    }

    private static DoExamDetailActivity analysis(Intent intent, int pages) throws Exception {
        // Every analysis intent must carry isAnalysis; the page count is read only after the
        // adapter is set, as it stays null while the questions load.
        assertTrue(intent.getBooleanExtra("isAnalysis", false));
        DoExamDetailActivity a = launch(DoExamDetailActivity.class, intent);
        waitFor(() -> ((ViewPager) a.findViewById(R.id.vp_real_ti)).getAdapter() != null);
        assertEquals(pages, ((ViewPager) a.findViewById(R.id.vp_real_ti)).getAdapter().getCount());
        return a;
    }

    /** Taps an option of a single-choice or true/false page, which answers and moves to the next page. */
    private static void answer(DoExamDetailActivity exam, int option, int next) throws Exception {
        click(option(exam, option));
        // next must be the page that follows the tapped one, or the wait never ends.
        waitFor(() -> ((ViewPager) exam.findViewById(R.id.vp_real_ti)).getCurrentItem() == next);
    }

    /** The text colour of a cell of the answer sheet (white on answered, current, right and wrong cells). */
    private static int cellColor(RecyclerView groups, int group, int cell) {
        // Two levels of rows: each group's row holds its own list of cells.
        return ((TextView) row(row(groups, group).findViewById(R.id.rv_second_card), cell).findViewById(R.id.stv_card_second)).getCurrentTextColor();
    }

    private static View page(DoExamDetailActivity exam) {
        return currentPage(exam, R.id.vp_real_ti);
    }

    private static View option(DoExamDetailActivity exam, int position) {
        return row(page(exam).findViewById(R.id.rv_select_list), position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
