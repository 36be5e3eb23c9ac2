/*
 * Walks the daily practice for subject 132. The test starts with five questions and none done,
 * then answers the first in the pager and checks the answer card's cells. It exits to the result
 * screen, and the reopened summary shows one done. Continue resumes at index 1, and restarting
 * clears the day's record.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.option;
import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;

import java.time.LocalDate;

import org.junit.Test;

public class DayPracticeMainActivityTest extends AppTestBase {

    /** Home module 1: today's five questions of the subject; an answer shows on the answer card and in today's record, continue resumes after it, restart clears it. */
    @Test
    public void dailyPracticeKeepsTodaysRecord() throws Exception {
        loginAs("13800000041");
        // The subject is a static that the daily screen reads, so it is set before launch.
        ConstantInfo.subjectId = 132;
        DayPracticeMainActivity day = launch(DayPracticeMainActivity.class);
        // Waits for the day's total to load before reading the done count.
        waitFor(() -> text(day, R.id.tv_all_questions).equals("5"));
        assertEquals("0", text(day, R.id.tv_done_questions));
        click(day.findViewById(R.id.stv_continue_practice));
        Intent intent = started(day);
        // Daily practice uses sourceType 5 and today's ISO date as the day key.
        assertEquals(5, intent.getIntExtra("sourceType", 0));
        assertEquals(LocalDate.now().toString(), intent.getStringExtra("day"));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, intent);
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/5"));
        ViewPager vp = pager.findViewById(R.id.vp_answer_recite);
        // The first fragment's entity tells which control answers this question.
        ExamQuestionEntity first = (ExamQuestionEntity) ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(0).getArguments().getSerializable("type_entity");
        // A subjective question is answered through its own block; the others through the first
        // option.
        click(first.isSubjective() ? currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.sll_subjective_zw) : option(pager, 0));
        // The day decides the first question; a multiple choice is sent with its confirm button.
        if (first.getType().getValue() == 1) click(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.stv_select_confirm_answer));
        // Exactly one answer is counted, right or wrong.
        waitFor(() -> Integer.parseInt(text(pager, R.id.tv_question_right_num)) + Integer.parseInt(text(pager, R.id.tv_question_wrong_num)) == 1);
        // Moves to a later page before opening the answer card, so the card shows the state away
        // from the first question.
        vp.setCurrentItem(2);
        click(pager.findViewById(R.id.tv_question_num));
        RecyclerView card = pager.findViewById(R.id.rv_ti_card);
        waitFor(() -> card.getAdapter() != null && card.getAdapter().getItemCount() > 0);
        StringBuilder statuses = new StringBuilder();
        for (Object group : ((BaseQuickAdapter<?, ?>) card.getAdapter()).getData())
            for (AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean cell : ((AnswerCardEntity.AnswerCardDetailsBean) group).getAnswerSheet())
                statuses.append(cell.getStatus());
        // The first cell may hold either of two statuses, since whether the answer is right
        // depends on the day's question. The other four must match exactly.
        assertTrue(statuses.toString(), statuses.toString().matches("[01]3233"));
        // Back opens the exit prompt; confirming exits and opens the result screen.
        pager.onBackPressed();
        idle();
        click(pager.findViewById(R.id.stv_confirm_exit));
        assertTrue(pager.isFinishing());
        assertEquals(ChapterPracticeResultActivity.class.getName(), started(pager).getComponent().getClassName());

        DayPracticeMainActivity again = launch(DayPracticeMainActivity.class);
        // The reopened summary counts the one answer.
        waitFor(() -> text(again, R.id.tv_done_questions).equals("1"));
        click(again.findViewById(R.id.stv_continue_practice));
        // Continue resumes at index 1, the question after the answered one.
        assertEquals(1, started(again).getIntExtra("index", 0));
        click(again.findViewById(R.id.stv_again_practice));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Restart starts without the continue extra.
        assertFalse(started(again).hasExtra("continue"));
        DayPracticeMainActivity cleared = launch(DayPracticeMainActivity.class);
        waitFor(() -> text(cleared, R.id.tv_all_questions).equals("5"));
        // A fresh summary shows the record cleared: five questions, none done.
        assertEquals("0", text(cleared, R.id.tv_done_questions));
    }
}
