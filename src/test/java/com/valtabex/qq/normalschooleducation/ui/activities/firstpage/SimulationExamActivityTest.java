/*
 * Exercises the paper-list screen for the list types chosen by the type extra. Each list is shaped
 * by the static subject, province and VIP values in ConstantInfo, which the tests set before each
 * launch. The open helper launches and waits for the first page, pullUp loads the next page, and
 * names reads titles from the adapter's data. The opens helper taps a row, checks which screen the
 * tap started and returns that intent for further checks.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.exam.SecondExamPaperListActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimulationExamActivityTest extends AppTestBase {

    /** Home grid 4 → past papers: pages of five, the end of the list, the advert; open, locked and folder rows. */
    @Test
    public void pastPapersPageAndOpen() throws Exception {
        loginAs("13800000091");
        // This is set before launching because the list follows the subject selected when it
        // loads.
        ConstantInfo.subjectId = 131;
        SimulationExamActivity a = open(0, 5);
        RecyclerView rv = a.findViewById(R.id.rv_exam_paper);
        assertEquals("历年真题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The first page holds five papers and pulling up fetches a second page with one more, so
        // there are six rows in all.
        pullUp(rv);
        waitFor(() -> names(rv).size() == 6);
        assertEquals(Arrays.asList("2024年下半年《综合素质》真题", "2024年上半年《综合素质》真题", "2023年下半年《综合素质》真题",
                "2023年上半年《综合素质》真题", "2022年《综合素质》真题合集", "2021年下半年《综合素质》真题"), names(rv));
        // A further pull finds nothing. A toast says so and the list keeps its six rows.
        pullUp(rv);
        assertEquals("没有更多数据了！", toast());
        assertEquals(6, names(rv).size());
        assertEquals("共9道题", label(rv, 0, R.id.tv_question_num));

        assertEquals(9001, opens(a, rv, 0, ExamPaperDetailActivity.class).getIntExtra("examId", 0));
        // Row 1 is locked for a non-VIP user, so its button reads 解锁作答 and a tap leads to the
        // upgrade screen.
        assertEquals("解锁作答", label(rv, 1, R.id.stv_right_answer));
        opens(a, rv, 1, UpgradeVipActivity.class);
        // Row 4 is a folder of papers. It opens the second-level list with the folder's id, 9100,
        // whose two child papers behave like top-level rows: one opens and one is locked.
        Intent folder = opens(a, rv, 4, SecondExamPaperListActivity.class);
        assertEquals(9100, folder.getIntExtra("id", 0));
        SecondExamPaperListActivity second = launch(SecondExamPaperListActivity.class, folder);
        RecyclerView children = second.findViewById(R.id.rv_exam_paper);
        waitFor(() -> names(children).size() == 2);
        assertEquals(Arrays.asList("2022年下半年《综合素质》真题", "2022年上半年《综合素质》真题"), names(children));
        assertEquals(9101, opens(second, children, 0, ExamPaperDetailActivity.class).getIntExtra("examId", 0));
        opens(second, children, 1, UpgradeVipActivity.class);

        click(a.findViewById(R.id.ifv_advertise));
        Intent advert = started(a);
        assertEquals(NoticeDetailActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals(102, advert.getIntExtra("noticeId", 0));
    }

    /** Lists follow the type, the picked year, the exam province and the selected subject; a VIP opens locked papers. */
    @Test
    public void listsFollowTypeYearProvinceSubjectAndVip() throws Exception {
        loginAs("13800000092");
        ConstantInfo.subjectId = 131;
        // Types 1 and 2 each return three rows on their first page.
        SimulationExamActivity mock = open(1, 3);
        assertEquals("模拟考试", ((TextView) mock.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("《综合素质》押题卷（一）", "《综合素质》押题卷（二）", "《综合素质》考前冲刺模拟卷"), names(mock.findViewById(R.id.rv_exam_paper)));
        assertEquals(Arrays.asList("职业理念专项练习", "教育法律法规专项练习", "文化素养专项练习"), names(open(2, 3).findViewById(R.id.rv_exam_paper)));

        SimulationExamActivity past = open(0, 5);
        // The popup lists the years that have landed when it opens: wait for them first.
        waitFor(() -> field(past, "mDataYear") != null);
        click(past.findViewById(R.id.sll_click_all_years));
        // Row 2 of the year popup picks 2023. After the popup settles, the list reloads with just
        // that year's two papers and the year label shows the choice.
        click(row(past.findViewById(R.id.rv_year), 2));
        idleFor(500);
        RecyclerView rv = past.findViewById(R.id.rv_exam_paper);
        waitFor(() -> names(rv).size() == 2);
        assertEquals(Arrays.asList("2023年下半年《综合素质》真题", "2023年上半年《综合素质》真题"), names(rv));
        assertEquals("2023年", ((TextView) past.findViewById(R.id.tv_all_year)).getText().toString());

        // With the exam province set to 北京市 and VIP on, page two adds a Beijing paper as the
        // seventh row. Row 1, locked before, now reads 立即学习 and opens the paper.
        ConstantInfo.welcomeProvince = "北京市";
        ConstantInfo.isVip = true;
        RecyclerView beijing = open(0, 5).findViewById(R.id.rv_exam_paper);
        pullUp(beijing);
        waitFor(() -> names(beijing).size() == 7);
        assertEquals("2024年北京市教师招聘真题", names(beijing).get(6));
        assertEquals("立即学习", label(beijing, 1, R.id.stv_right_answer));
        // The list's context is its activity, which lets opens read what that screen started.
        assertEquals(9004, opens((Activity) beijing.getContext(), beijing, 1, ExamPaperDetailActivity.class).getIntExtra("examId", 0));

        // Changing the subject to 132 leaves a single paper on the past-paper list.
        ConstantInfo.subjectId = 132;
        assertEquals(Arrays.asList("2024年下半年《教育知识与能力》真题"), names(open(0, 1).findViewById(R.id.rv_exam_paper)));
    }

    private SimulationExamActivity open(int type, int rows) throws Exception {
        SimulationExamActivity a = launch(SimulationExamActivity.class, new Intent().putExtra("type", type));
        waitFor(() -> names(a.findViewById(R.id.rv_exam_paper)).size() == rows);
        return a;
    }

    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Titles are read from the adapter's data list, so the result covers every loaded paper,
        // including rows not laid out on screen.
        for (RealTiEntity.ListBean p : ((BaseQuickAdapter<RealTiEntity.ListBean, ?>) rv.getAdapter()).getData()) out.add(p.getName());
        return out;
    }

    private static String label(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static Intent opens(Activity a, RecyclerView rv, int position, Class<?> screen) {
        click(row(rv, position));
        // A null here means the tap started nothing, and the next assertion reports it.
        Intent intent = started(a);
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

}
