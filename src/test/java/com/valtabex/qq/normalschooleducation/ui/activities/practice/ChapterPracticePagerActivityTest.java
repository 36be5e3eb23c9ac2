/*
 * Opens the practice pager directly on chapter 10111, skipping the overview. It checks scoring,
 * the answer card, the finish dialog on the last page, and the reading tools. Both tests start
 * through open(), which first resets two static ConstantInfo fields. Those fields are shared
 * across the process, so the reset makes each test start from the same values whatever ran before.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.option;
import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;

public class ChapterPracticePagerActivityTest extends AppTestBase {

    /** Picture multiple choice is scored, a picked picture can be unpicked; the answer card shows right / open / current and jumps; the last page's done dialog records the chapter. */
    @Test
    public void answerCardPictureOptionsAndDone() throws Exception {
        loginAs("13800000011");
        ChapterPracticePagerActivity pager = open();
        ViewPager vp = pager.findViewById(R.id.vp_answer_recite);
        // Option 2 on the first page is right, so the right counter reaches 1.
        click(option(pager, 2));
        waitFor(() -> text(pager, R.id.tv_question_right_num).equals("1"));
        // On page 4, option 1 is clicked twice and ends up unpicked, leaving options 2 and 0
        // picked. Confirming scores right and moves to page 5.
        vp.setCurrentItem(4);
        idle();
        click(option(pager, 2));
        click(option(pager, 1));
        click(option(pager, 1));
        click(option(pager, 0));
        click(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.stv_select_confirm_answer));
        waitFor(() -> text(pager, R.id.tv_question_right_num).equals("2"));
        assertEquals(5, vp.getCurrentItem());

        // Tapping the counter opens the answer card. Its six cells are read group by group from
        // the adapter data and joined, so one string checks every status in order.
        click(pager.findViewById(R.id.tv_question_num));
        RecyclerView card = pager.findViewById(R.id.rv_ti_card);
        waitFor(() -> card.getAdapter() != null && card.getAdapter().getItemCount() == 6);
        StringBuilder statuses = new StringBuilder();
        for (Object group : ((BaseQuickAdapter<?, ?>) card.getAdapter()).getData())
            for (AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean cell : ((AnswerCardEntity.AnswerCardDetailsBean) group).getAnswerSheet())
                statuses.append(cell.getStatus());
        assertEquals("133312", statuses.toString());
        // The first cell in the card's fourth group jumps the pager to page 3.
        click(row(row(card, 3).findViewById(R.id.rv_second_card), 0));
        idleFor(300);
        assertEquals(3, vp.getCurrentItem());

        vp.setCurrentItem(5);
        idleFor(400);
        // On the last page, the subjective tap brings up the finish dialog, and its confirm
        // finishes the pager into the result screen.
        click(currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.sll_subjective_zw));
        waitFor(() -> pager.findViewById(R.id.stv_next_chapter) != null);
        click(pager.findViewById(R.id.stv_confirm_exit));
        waitFor(pager::isFinishing);
        assertEquals(ChapterPracticeResultActivity.class.getName(), started(pager).getComponent().getClassName());
        // The server's record then holds three answers, with 5 as the last index.
        String record = request("GET", "app/getChapterRecordApp?chapterId=10111&isObjective=false");
        assertTrue(record, record.contains("\"answerCount\":3") && record.contains("\"questionIndex\":5"));
    }

    /** Font size and night mode are kept in the preferences; the drawing board and the WeChat share sheet open. */
    @Test
    public void practiceTools() throws Exception {
        loginAs("13800000012");
        ChapterPracticePagerActivity pager = open();
        click(pager.findViewById(R.id.iv_btn_set));
        // Large size stores sizeType 3 (the default read is 2 if unset) and scales the question
        // text to 16 × 1.2 scaled by display density.
        click(pager.findViewById(R.id.tv_size_big));
        assertEquals(3, (int) SPUtils.get("sizeType", 2));
        TextView title = currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.tv_mutli_desc);
        assertEquals(16 * 1.2f * pager.getResources().getDisplayMetrics().density, title.getTextSize(), 0.1f);
        // The mode switch sets both the static ConstantInfo.isNight and the stored isNight
        // preference.
        click(pager.findViewById(R.id.ll_click_model));
        idleFor(300);
        assertTrue(ConstantInfo.isNight);
        assertTrue((boolean) SPUtils.get("isNight", false));

        // Only opening is checked: the palette view exists, and the share clicks must not throw.
        click(pager.findViewById(R.id.iv_btn_pf));
        assertNotNull(pager.findViewById(R.id.palette));
        click(pager.findViewById(R.id.tv_share));
        click(pager.findViewById(R.id.ll_send_friend));
        idleFor(300);
    }

    /**
     * Resets the two statics, starts the pager with sourceType 1, and waits until the first of six
     * questions shows.
     */
    private ChapterPracticePagerActivity open() throws Exception {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, new Intent()
                .putExtra("chapterName", "素质教育观").putExtra("examPaperId", 10111).putExtra("sourceType", 1));
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/6"));
        return pager;
    }
}
