/*
 * Checks the paper cover: its totals and question types, starting an attempt, the download link,
 * the answers screen, and reciting that resumes where it was left. RxJava errors are gathered in a
 * list while the cover loads and the global handler is reset after each test. The public cover
 * helper, which DoExamDetailActivityTest reuses, returns only once the paper and the user's saved
 * place have both been applied. hasRecord reads that place by reflection from the presenter's
 * objectPosition and the activity's indexExam. The recite test follows the place through the
 * stored indexJson string to a new cover.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ExamPaperDetailActivityTest extends AppTestBase {
    /**
     * Gathers errors RxJava hands to its global handler, so the test can assert none came up while
     * the cover loaded.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @After
    public void resetRx() {
        // The handler is global; resetting after each test keeps it from reaching other tests.
        RxJavaPlugins.reset();
    }

    /** Home grid 10 → the cover: totals and question types from the paper, no saved record (no crash, starts at 1), the download link, the answers. */
    @Test
    public void coverShowsThePaperAndStartsIt() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        loginAs("13800000097");
        ExamPaperDetailActivity cover = cover(9001);
        // Nine questions worth 35 points; the four type rows below come from the same paper.
        assertEquals("共9道题  总分35分", text(cover, R.id.tv_total_score));
        assertTrue(text(cover, R.id.tv_exam_content).startsWith("本卷为2024年下半年全国统考真题"));
        RecyclerView types = cover.findViewById(R.id.rv_ti_type);
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("单选题共4小题", text(row(types, 0), R.id.tv_title));
        assertEquals("共9分", text(row(types, 0), R.id.tv_score));
        assertEquals("材料分析题共1小题", text(row(types, 3), R.id.tv_title));
        // This user has no record on paper 9001 yet: loading must raise no Rx error, and the
        // attempt below starts at index 0.
        assertTrue(errors.isEmpty());
        click(cover.findViewById(R.id.stv_do_exam));
        Intent exam = started(cover);
        assertEquals(DoExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(9001, exam.getIntExtra("examPaperId", 0));
        assertEquals(0, exam.getIntExtra("examIndex", -1));
        assertEquals("2024年下半年《综合素质》真题", exam.getStringExtra("examPaperName"));

        click(cover.findViewById(R.id.sll_download));
        click(cover.findViewById(R.id.tv_copy_link));
        ClipboardManager clip = (ClipboardManager) cover.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the test backend's base URL plus the file path, so it follows
        // whatever address that backend runs on.
        assertEquals(backend.baseUrl() + "files/paper-9001.pdf", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(cover.findViewById(R.id.stv_look_answer));
        Intent answers = started(cover);
        assertEquals(SearchLookAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals(9001, answers.getIntExtra("examPaperId", 0));

        // Paper 9005 has no file, so its download row is hidden; id 9100, launched straight away,
        // makes the cover finish.
        assertEquals(View.GONE, cover(9005).findViewById(R.id.sll_download).getVisibility());
        ExamPaperDetailActivity folder = launch(ExamPaperDetailActivity.class, new Intent().putExtra("examId", 9100));
        waitFor(folder::isFinishing);
    }

    /** "背题" opens the analysis at the kept place; back stores the place in "indexJson", which a new cover reads; "重新开始" starts at the top. */
    @Test
    public void reciteKeepsItsPlace() throws Exception {
        loginAs("13800000098");
        ExamPaperDetailActivity cover = cover(9001);
        click(cover.findViewById(R.id.stv_recite_question));
        Intent recite = started(cover);
        assertEquals(2, recite.getIntExtra("type", 0));
        assertTrue(recite.getBooleanExtra("isAnalysis", false));
        DoExamDetailActivity pages = launch(DoExamDetailActivity.class, recite);
        ViewPager vp = pages.findViewById(R.id.vp_real_ti);
        waitFor(() -> vp.getAdapter() != null);
        assertEquals(9, vp.getAdapter().getCount());
        assertEquals("暂无", text(currentPage(pages, R.id.vp_real_ti), R.id.stv_my_answer));
        assertEquals("B", text(currentPage(pages, R.id.vp_real_ti), R.id.stv_ck_answer));
        vp.setCurrentItem(3);
        idle();
        pages.onBackPressed();
        assertTrue(pages.isFinishing());
        // Back from reciting stores the pager item, 3, under the paper's id in the indexJson
        // string.
        assertTrue(((String) SPUtils.get("indexJson", "")).contains("{\"questionId\":9001,\"currentIndex\":3}"));

        ExamPaperDetailActivity again = cover(9001);
        click(again.findViewById(R.id.stv_recite_question));
        // A new cover reads indexJson and sends 3 as examIndex.
        assertEquals(3, started(again).getIntExtra("examIndex", 0));
        click(again.findViewById(R.id.stv_again_start));
        Intent restart = started(again);
        assertTrue(restart.getBooleanExtra("isAnalysis", false));
        // Starting over sends no examIndex, so the analysis opens at the top.
        assertFalse(restart.hasExtra("examIndex"));
        ExamPaperDetailActivity other = cover(9003);
        click(other.findViewById(R.id.stv_recite_question));
        // Paper 9003 has no stored place and starts at 0: places are kept per paper.
        assertEquals(0, started(other).getIntExtra("examIndex", -1));
    }

    /** The cover, once its paper and the user's record of it (the place an attempt resumes at) have landed. */
    public static ExamPaperDetailActivity cover(int examId) {
        // Sets the global subject to 131 before every launch, whatever an earlier test left there.
        ConstantInfo.subjectId = 131;
        ExamPaperDetailActivity a = launch(ExamPaperDetailActivity.class, new Intent().putExtra("examId", examId));
        // Title text alone is not enough, as the record arrives on its own; the cover is ready
        // only when hasRecord sees it applied.
        waitFor(() -> text(a, R.id.tv_exam_title).length() > 0 && hasRecord(a));
        return a;
    }

    private static boolean hasRecord(ExamPaperDetailActivity a) {
        // The presenter's objectPosition is the record reply; null data counts as place 0, so a
        // user with no record passes once indexExam is 0, while data of 3 needs indexExam 3.
        BaseResultEntity<?> record = (BaseResultEntity<?>) field(field(a, "mRealTiPresenter"), "objectPosition");
        return record != null && field(a, "indexExam").equals(record.getData() == null ? 0 : record.getData());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
