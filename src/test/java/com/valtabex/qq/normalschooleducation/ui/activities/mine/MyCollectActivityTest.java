/*
 * Collects three questions from a chapter practice pager, then checks the counts by question type
 * in the collect screen. It practises the collected single-choice questions and un-collects them
 * one by one until the practice closes and the count is zero. Each tap waits for the pager's reply
 * on whether the current page is collected, because that reply resets the box.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterPracticePagerActivity;

import org.junit.Test;

public class MyCollectActivityTest extends AppTestBase {

    /** The collect box on practice pages, then home module 7: counts by type, a type practised; un-collecting there drops it from the list, also from a later page. */
    @Test
    public void collectThenPractiseCollection() throws Exception {
        // Each test logs in as its own number, so collections start from that user's fixture
        // state.
        loginAs("13800000061");
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, new Intent()
                .putExtra("chapterName", "素质教育观").putExtra("examPaperId", 10111).putExtra("sourceType", 1));
        CheckBox collect = pager.findViewById(R.id.cb_collect);
        // Waits for the first of six questions and for its collected-state reply before the first
        // tap.
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/6") && favourite(pager) != null);
        click(collect);
        // The toast and the label change to 已收藏 show that the collect reached the server.
        waitFor(() -> "收藏成功".equals(toast()) && collect.getText().toString().equals("已收藏"));
        for (int page : new int[]{2, 3}) {
            // The reply object is remembered by identity, so the wait below sees a new reply for
            // the new page.
            Object before = favourite(pager);
            ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).setCurrentItem(page);
            // The new page's label reads 收藏, meaning not collected, before it is tapped.
            waitFor(() -> favourite(pager) != before && collect.getText().toString().equals("收藏"));
            click(collect);
            waitFor(() -> collect.getText().toString().equals("已收藏"));
        }

        // open checks two single-choice questions; row 1 must read 0 and row 2 must read 1, which
        // makes three in all.
        MyCollectActivity mine = open("2");
        assertEquals("0", count(mine, 1));
        assertEquals("1", count(mine, 2));
        click(row(mine, 1));
        // A type with no collected questions shows this toast instead of opening a practice.
        assertEquals("当前题型下无试题！", toast());
        click(row(mine, 0));
        Intent intent = started(mine);
        // Collection practice opens the pager with sourceType 14.
        assertEquals(14, intent.getIntExtra("sourceType", 0));
        ChapterPracticePagerActivity collection = launch(ChapterPracticePagerActivity.class, intent);
        CheckBox box = collection.findViewById(R.id.cb_collect);
        // Two collected questions of that type, and the first page shows as collected.
        waitFor(() -> text(collection, R.id.tv_question_num).equals("1/2") && box.isChecked());
        ((ViewPager) collection.findViewById(R.id.vp_answer_recite)).setCurrentItem(1);
        // Un-collects the second question.
        click(box);
        // The reload puts the pager back on its first page, which the next tap acts on.
        waitFor(() -> text(collection, R.id.tv_question_num).equals("1/1") && box.isChecked());
        click(box);
        // Un-collecting the last question closes the practice.
        waitFor(collection::isFinishing);
        assertEquals("已取消收藏", toast());
        // The single-choice row now reads 0.
        open("0");
    }

    private MyCollectActivity open(String singleChoiceCount) throws Exception {
        MyCollectActivity mine = launch(MyCollectActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_collect_classify);
        // Waits for all five type rows before reading any count.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(singleChoiceCount, count(mine, 0));
        return mine;
    }

    private static View row(MyCollectActivity mine, int i) {
        return row((RecyclerView) mine.findViewById(R.id.rv_collect_classify), i);
    }

    /** The pager's last reply on whether its page is collected: it sets the box when it lands, so a tap must come after it. */
    private static Object favourite(ChapterPracticePagerActivity pager) {
        // Reads the pager presenter's private mObjectJson by reflection.
        return field(field(pager, "mRealTiPresenter"), "mObjectJson");
    }

    private static String count(MyCollectActivity mine, int i) {
        // The count sits in tv_wrong_num on each type row.
        return ((TextView) row(mine, i).findViewById(R.id.tv_wrong_num)).getText().toString();
    }

    private static String text(ChapterPracticePagerActivity pager, int id) {
        return ((TextView) pager.findViewById(id)).getText().toString();
    }
}
