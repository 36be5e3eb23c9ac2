/*
 * Tests the error-report list. Three reports are sent from question pages, and two of them are
 * given a verdict on the server. The screen lists the reports per subject tab with their state,
 * their comment and a comment block shown or hidden. The question link opens the reported question
 * by id, and switching tabs reloads the list. A long press asks for confirmation: cancel keeps the
 * report and confirm deletes it on the server.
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
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SingleSearchQuestionActivity;

import org.junit.Test;

public class MyRedressWrongActivityTest extends AppTestBase {

    /** The reviewer's verdict on the user's report at this index (1 passed, 2 refused), with a comment. */
    private static void review(JsonObject user, int index, int status, String comment) {
        JsonObject report = user.getAsJsonArray("corrections").get(index).getAsJsonObject();
        report.addProperty("status", status);
        report.addProperty("comment", comment);
    }

    /**
     * Reads from laid-out children, so callers wait until the child count matches the adapter.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The error reports sent from question pages, per subject with their review state; "查看题目" opens the question, a long press deletes after confirming. */
    @Test
    public void reportsPerSubjectViewQuestionAndDelete() throws Exception {
        JsonObject user = loginAs("13800000061");
        report(searchResult("素质教育"), "答案应为B。");
        report(searchResult("学生观"), "题干引号不完整。");
        report(searchResult("最早"), "解析过于简单。");
        // Report 1 is passed and report 2 refused, while report 0 stays unreviewed.
        review(user, 1, 1, "已修正，感谢反馈。");
        review(user, 2, 2, "经核实解析无误。");
        MyRedressWrongActivity a = launch(MyRedressWrongActivity.class);
        RecyclerView tabs = a.findViewById(R.id.rv_top_classify), reports = a.findViewById(R.id.rv_redress_wrong);
        // The first two reports share a subject, so the first tab lists two.
        waitFor(() -> reports.getAdapter().getItemCount() == 2 && reports.getChildCount() == 2);
        assertEquals("答案应为B。", text(reports, 0, R.id.tv_content));
        assertEquals("未审核", text(reports, 0, R.id.tv_check_state));
        // The comment block stays hidden for an unreviewed report.
        assertEquals(View.GONE, reports.getChildAt(0).findViewById(R.id.sll_pass).getVisibility());
        assertEquals("审核通过", text(reports, 1, R.id.tv_check_state));
        assertEquals("已修正，感谢反馈。", text(reports, 1, R.id.tv_manager_comment));

        click(reports.getChildAt(1).findViewById(R.id.tv_look_question));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent question = started(a);
        assertEquals(SingleSearchQuestionActivity.class.getName(), question.getComponent().getClassName());
        // 1011 is the id of the question the second report was made on.
        assertEquals(1011, question.getIntExtra("questionId", 0));

        click(row(tabs, 1));
        waitFor(() -> reports.getAdapter().getItemCount() == 1 && reports.getChildCount() == 1);
        // The refused report is alone on the second tab.
        assertEquals("审核不通过", text(reports, 0, R.id.tv_check_state));
        reports.getChildAt(0).performLongClick();
        idle();
        View dialog = (View) a.findViewById(R.id.tv_confirm).getParent().getParent();
        assertEquals("确认删除该条纠错吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(a.findViewById(R.id.tv_cancel));
        // Cancel must leave all three reports on the server.
        assertEquals(3, user.getAsJsonArray("corrections").size());
        reports.getChildAt(0).performLongClick();
        idle();
        click(a.findViewById(R.id.tv_confirm));
        waitFor(() -> "删除纠错成功！".equals(toast()));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) reports.getAdapter()).getData().isEmpty());
        // Confirming removes exactly one report.
        assertEquals(2, user.getAsJsonArray("corrections").size());
    }
}
