/*
 * Drives the home tab of MainActivity through what it shows and what each tap starts. Each test
 * logs in, adds fields to the returned user record (subjects, city, VIP, bought sets), opens the
 * screen with openHome, then reads the tab's lists, pagers and strips and checks the started
 * intent and its extras. openHome must run before any view helper, because v searches the home
 * view that openHome sets. clickBanner and clickRow return what started gives back: the last
 * launched intent, or null when a tap only expanded or prompted. Tests also read and set the
 * static ConstantInfo fields the screen uses, so a value set in one step carries into later steps.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ChangeExamActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.PaperRankActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.StudyRecordActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCollectActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.DayPracticeMainActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.ConfirmSpecialOrderActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MyWrongQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.SecondSpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The receiverless helpers (loginAs, launch, idle, idleFor, waitFor, click, row, started, toast,
 * homeTab) and the backend field are inherited from AppTestBase.
 */
public class FirstPracticeFragmentTest extends AppTestBase {
    /**
     * The logged-in user's JSON record from loginAs. Tests add fields before openHome and later
     * read fields the screen saved, such as subjectIds, advertClosed and vipNoticeClosed.
     */
    private JsonObject user;
    /**
     * Set by each openHome call. A second call replaces both fields, so later lookups see the
     * newly launched activity.
     */
    private MainActivity main;
    private View home;

    /**
     * Runs before every test, so each test starts logged in as this number. A test that needs a
     * second user calls loginAs again and replaces user.
     */
    @Before
    public void login() {
        user = loginAs("13800000007");
    }

    /** The main screen after a login with these subjects chosen, once the first subject's chapters, modules and notices have landed. */
    private void openHome(int... subjectIds) throws Exception {
        // Copies the varargs into the record before launch, so the screen loads with these
        // subjects. For openHome(131, 132, 133) the record holds [131,132,133], which gives three
        // tabs.
        JsonArray ids = new JsonArray();
        for (int id : subjectIds) ids.add(id);
        user.add("subjectIds", ids);
        // Each call launches a fresh MainActivity. closedAdvertAndVipStripStayClosed relies on
        // this to see state read back on a new launch.
        main = launch(MainActivity.class);
        idle();
        home = homeTab(main);
        // Waits for three separate loads: at least one chapter row, the module pager's adapter and
        // one marquee child. Callers that also need the banner or the special sets wait for those
        // themselves.
        waitFor(() -> count(v(R.id.rv_zjlx)) > 0 && ((ViewPager) v(R.id.vp_tab)).getAdapter() != null
                && ((ViewGroup) v(R.id.marqueeView)).getChildCount() > 0);
    }

    /**
     * The unchecked cast targets whatever view type the caller assigns to. A wrong type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        return (T) home.findViewById(id);
    }

    /**
     * Uses the adapter's item count rather than the laid-out children, so rows that are not on
     * screen still count.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Collects the text of the given view id from every row in adapter order, using row to obtain
     * each row's view. A row without that id fails with NullPointerException.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        return out;
    }

    /**
     * Takes the Banner's first child to be its ViewPager; the pager adapter's getCount is the
     * number of banner pages.
     */
    private ViewPager banner() {
        return (ViewPager) ((Banner) v(R.id.banner)).getChildAt(0);
    }

    /** Taps the banner page at this position (pages are laid out a pager's width apart). */
    private Intent clickBanner(int position) {
        ViewPager pager = banner();
        // Jumps without animation and then idles briefly, so the target page is laid out before
        // the search below.
        pager.setCurrentItem(position, false);
        idleFor(50);
        // Pages sit side by side, so page p has its left edge at p times the pager width. For
        // example, with a width of 1080, page 2 is the child whose left is 2160, and only that
        // child is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) click(pager.getChildAt(i));
        }
        // Returns null when the page started nothing, which is what the mini program banner in
        // bannersNoticesAdvertAndHeaderOpenTheirTargets expects.
        return started(main);
    }

    private Intent clickRow(RecyclerView rv, int position) {
        click(row(rv, position));
        return started(main);
    }

    /**
     * Needs a non-null intent with an explicit component. A null from started fails with
     * NullPointerException rather than an assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * getIntExtra defaults to 0, so a missing id extra fails every check here unless the expected
     * id is itself 0.
     */
    private static void assertChapter(int id, String name, Intent intent) {
        assertOpens(ChapterFirstActivity.class, intent);
        assertEquals(id, intent.getIntExtra("id", 0));
        assertEquals(name, intent.getStringExtra("name"));
    }

    /** The chosen subjects as tabs, the first subject's sections, the header strips; a tab tap loads the other subject. */
    @Test
    public void homeShowsTheSubjectsSectionsAndATabLoadsItsSubject() throws Exception {
        // The city goes both into the user record and into ConstantInfo.city. The location label
        // and ConstantInfo.welcomeCity are then expected to carry it.
        user.addProperty("cityName", "北京市");
        ConstantInfo.city = "北京市";
        openHome(131, 132, 133);
        RecyclerView tabs = v(R.id.rv_top_classify);
        assertEquals(Arrays.asList("综合素质（中学）", "教育知识与能力", "学科知识与教学能力"), texts(tabs, R.id.tv_title));
        assertEquals("北京市", ((TextView) v(R.id.stv_location)).getText().toString());
        assertEquals("北京市", ConstantInfo.welcomeCity);
        // Four chapters for subject 131. Both this test and
        // chapterRowsOpenPracticeBehindTheVipGate set the Beijing city before openHome, and both
        // rely on the fourth, city-specific chapter.
        assertEquals(Arrays.asList("第一章 职业理念", "第二章 教育法律法规", "第三章 文化素养", "北京地方考点"), texts(v(R.id.rv_zjlx), R.id.tv_practice_title));
        assertEquals("60% 共40道题", ((TextView) row(v(R.id.rv_zjlx), 0).findViewById(R.id.tv_progress_num)).getText().toString());
        // The banner, the two special sets and the service flag arrive after openHome's wait, so
        // they are awaited here before the counts are checked.
        waitFor(() -> banner().getAdapter() != null && count(v(R.id.rv_zxtk)) == 2 && ConstantInfo.isServiceOpen);
        assertEquals(4, banner().getAdapter().getCount());
        assertEquals(2, ((ViewGroup) v(R.id.group)).getChildCount());
        assertEquals(View.VISIBLE, v(R.id.ll_click_zxst).getVisibility());
        assertTrue(ConstantInfo.isProvideReal);
        assertEquals("开通VIP会员，畅享全部题库", ((TextView) ((ViewGroup) v(R.id.marqueeView)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, v(R.id.rl_vip_prompt).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.rl_first_advertise).getVisibility());
        assertEquals(131, ConstantInfo.subjectId);

        // Tapping the second tab updates ConstantInfo.subjectId and subjectPos at once. The reload
        // of chapters, banner, group and the special-set entry finishes later, hence the waitFor.
        click(row(tabs, 1));
        assertEquals(132, ConstantInfo.subjectId);
        assertEquals(1, ConstantInfo.subjectPos);
        waitFor(() -> count(v(R.id.rv_zjlx)) == 2 && banner().getAdapter().getCount() == 2
                && ((ViewGroup) v(R.id.group)).getChildCount() == 1 && v(R.id.ll_click_zxst).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("第一章 教育学基础", "第二章 教育心理学"), texts(v(R.id.rv_zjlx), R.id.tv_practice_title));
        // For subject 132, tv_my_zt is hidden along with the special-set entry.
        assertEquals(View.GONE, v(R.id.tv_my_zt).getVisibility());
    }

    /** Closing the advert and the VIP strip is kept by the server; a VIP user gets no strip. */
    @Test
    public void closedAdvertAndVipStripStayClosed() throws Exception {
        openHome(131);
        // Each close is expected to reach the server, which records advertClosed and
        // vipNoticeClosed on the user record.
        click(v(R.id.iv_delete_advertise));
        waitFor(() -> v(R.id.rl_first_advertise).getVisibility() == View.GONE);
        click(v(R.id.ll_close_vip));
        waitFor(() -> v(R.id.rl_vip_prompt).getVisibility() == View.GONE);
        assertTrue(user.has("advertClosed") && user.has("vipNoticeClosed"));

        // A fresh launch for the same user reads those flags back, so both strips start hidden.
        openHome(131);
        assertEquals(View.GONE, v(R.id.rl_first_advertise).getVisibility());
        assertEquals(View.GONE, v(R.id.rl_vip_prompt).getVisibility());

        // A new login starts without the closed flags. With vip true, the advert still shows but
        // the VIP strip does not.
        user = loginAs("13800000017");
        user.addProperty("vip", true);
        openHome(131);
        assertEquals(View.VISIBLE, v(R.id.rl_first_advertise).getVisibility());
        assertEquals(View.GONE, v(R.id.rl_vip_prompt).getVisibility());
    }

    /** The subject sheet refuses an empty selection; subjects added and removed are saved and the tabs reload. */
    @Test
    public void editSubjectsRefusesNoneSavesAndReloadsTheTabs() throws Exception {
        openHome(131, 132);
        // The add button opens the subject sheet in the activity, outside the home view, so its
        // lists are found through main.
        click(v(R.id.iv_add_classify));
        RecyclerView have = main.findViewById(R.id.rv_have_report), can = main.findViewById(R.id.rv_can_choice);
        assertEquals(Arrays.asList("综合素质（中学）", "教育知识与能力"), texts(have, R.id.stv_title));
        assertEquals(Arrays.asList("学科知识与教学能力", "保教知识与能力"), texts(can, R.id.tv_subject_name));
        // Removing row 0 twice clears both chosen subjects, because the first removal shifts the
        // second subject into position 0.
        click(row(have, 0).findViewById(R.id.iv_close));
        click(row(have, 0).findViewById(R.id.iv_close));
        click(main.findViewById(R.id.stv_save));
        // An empty save is refused: a toast appears, the sheet stays open, and subjectIds on the
        // server keeps its earlier value.
        assertEquals("请至少选择一个科目保存！", toast());
        assertNotNull(main.findViewById(R.id.stv_save));
        assertEquals("[131,132]", user.get("subjectIds").toString());

        // Removed subjects are appended after the two that were already choosable.
        assertEquals(Arrays.asList("学科知识与教学能力", "保教知识与能力", "综合素质（中学）", "教育知识与能力"), texts(can, R.id.tv_subject_name));
        // A tapped subject leaves this list, so the rows below it shift up. Row 1 (保教知识与能力) moves
        // first, then the old row 3 (教育知识与能力) is now row 2.
        click(row(can, 1));
        click(row(can, 2));
        assertEquals(Arrays.asList("保教知识与能力", "教育知识与能力"), texts(have, R.id.stv_title));
        click(main.findViewById(R.id.stv_save));
        waitFor(() -> "保存科目成功！".equals(toast()));
        // The server keeps the chosen ids in ascending order, while the tabs follow the sheet's
        // order.
        assertEquals("[112,132]", user.get("subjectIds").toString());
        RecyclerView tabs = v(R.id.rv_top_classify);
        waitFor(() -> texts(tabs, R.id.tv_title).equals(Arrays.asList("保教知识与能力", "教育知识与能力")));
        // the selected subject was removed: the first tab is selected and loaded
        waitFor(() -> ConstantInfo.subjectId == 112 && count(v(R.id.rv_zjlx)) == 1);
    }

    /** Leaf chapters open practice with id and name; VIP chapters for a non-VIP user open the upgrade screen (level 3: the VIP prompt). */
    @Test
    public void chapterRowsOpenPracticeBehindTheVipGate() throws Exception {
        // The city must be set before openHome so that the fourth, city-specific chapter row
        // exists.
        ConstantInfo.city = "北京市";
        openHome(131);
        RecyclerView first = v(R.id.rv_zjlx);
        // Row 3 has no children, so a tap opens practice directly with its id and name.
        assertChapter(104, "北京地方考点", clickRow(first, 3));
        // Row 1 is a VIP chapter, and the user is not VIP at this point.
        assertOpens(UpgradeVipActivity.class, clickRow(first, 1));
        // Row 0 has children. The tap expands its rv_second_chapter and starts nothing, hence
        // null.
        assertNull(clickRow(first, 0));
        RecyclerView second = row(first, 0).findViewById(R.id.rv_second_chapter);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertChapter(1012, "第二节 学生观", clickRow(second, 1));
        // The first second-level row also has children and only expands its rv_three_chapter.
        assertNull(clickRow(second, 0));
        RecyclerView third = row(second, 0).findViewById(R.id.rv_three_chapter);
        assertEquals(Arrays.asList("1、素质教育观", "2、教育公平"), texts(third, R.id.tv_practice_title));
        assertChapter(10111, "素质教育观", clickRow(third, 0));
        assertEquals(View.VISIBLE, row(third, 1).findViewById(R.id.iv_suo).getVisibility());
        // The locked third-level item starts no screen. The prompt it opens lives in the activity,
        // so rv_vip_combo is looked up through main.
        assertNull(clickRow(third, 1));
        assertNotNull("VIP prompt shown", main.findViewById(R.id.rv_vip_combo));

        // Expands row 2 so its second-level list is filled before that list is read.
        clickRow(first, 2);
        RecyclerView other = row(first, 2).findViewById(R.id.rv_second_chapter);
        assertEquals(View.VISIBLE, row(other, 0).findViewById(R.id.stv_vip).getVisibility());
        assertOpens(UpgradeVipActivity.class, clickRow(other, 0));

        // Setting the static flag lifts the gate on the very next tap, without any reload.
        ConstantInfo.isVip = true;
        assertChapter(102, "第二章 教育法律法规", clickRow(first, 1));
    }

    /** Each module type opens its screen with the extras it reads. */
    @Test
    public void moduleGridOpensTheScreenOfEachType() throws Exception {
        openHome(131);
        ViewPager pages = v(R.id.vp_tab);
        Map<String, Intent> opened = new HashMap<>();
        // Only the grid pages the pager has already created as children are visited.
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                idleFor(1000);
                grid.performItemClick(grid.getChildAt(i), i, i);
                // Keyed by module name, so modules that share a name would collapse into one
                // entry. Reaching 11 therefore means 11 distinct names were tapped.
                opened.put(((TopClassifyEntity) grid.getItemAtPosition(i)).getName(), started(main));
            }
        }
        assertEquals(11, opened.size());
        assertOpens(DayPracticeMainActivity.class, opened.get("每日练习"));
        assertOpens(GeneralNoticeActivity.class, opened.get("简章公告"));
        assertOpens(MyWrongQuestionActivity.class, opened.get("我的错题"));
        assertOpens(MyCollectActivity.class, opened.get("收藏的题"));
        assertOpens(PaperRankActivity.class, opened.get("排行榜"));
        assertOpens(StudyRecordActivity.class, opened.get("学习记录"));
        String[] exams = {"历年真题", "模拟考试", "名师题库"};
        // The three exam modules share one screen and differ only in the type extra, which is 0 to
        // 2 in the array's order.
        for (int type = 0; type < 3; type++) {
            assertOpens(SimulationExamActivity.class, opened.get(exams[type]));
            assertEquals(type, opened.get(exams[type]).getIntExtra("type", -1));
        }
        assertOpens(ExamPaperDetailActivity.class, opened.get("综合素质真题卷"));
        assertEquals(9001, opened.get("综合素质真题卷").getIntExtra("examId", 0));
        // The second paper module is checked by its examId only.
        assertEquals(9003, opened.get("综合素质押题卷").getIntExtra("examId", 0));
    }

    /** Banner targets by linkTo, notices by type, the advert, search, picture search, the location label and my special sets. */
    @Test
    public void bannersNoticesAdvertAndHeaderOpenTheirTargets() throws Exception {
        openHome(131, 132);
        // Needs both the banner and the special-set list before tapping.
        waitFor(() -> banner().getAdapter() != null && count(v(R.id.rv_zxtk)) > 0);
        Intent rich = clickBanner(0);
        assertOpens(CommonRichTextActivity.class, rich);
        assertEquals(3, rich.getIntExtra("type", 0));
        assertEquals("考试大纲", rich.getStringExtra("title"));
        // The rich extra is the outline address on the test backend, built from its base URL.
        assertEquals(backend.baseUrl() + "files/outline.html", rich.getStringExtra("rich"));
        Intent news = clickBanner(1);
        assertOpens(NewsDetailActivity.class, news);
        assertEquals(202, news.getIntExtra("articleNoticeId", 0));
        assertEquals(1, news.getIntExtra("type", 0));
        // Only the id extra of banner 2 is checked.
        assertEquals(101, clickBanner(2).getIntExtra("id", 0));
        Intent notice = clickBanner(3);
        assertOpens(NoticeDetailActivity.class, notice);
        assertEquals(101, notice.getIntExtra("noticeId", 0));

        // The first two marquee items open different screens: the upgrade screen and the coupon
        // screen.
        ViewGroup marquee = v(R.id.marqueeView);
        click(marquee.getChildAt(0));
        assertOpens(UpgradeVipActivity.class, started(main));
        click(marquee.getChildAt(1));
        assertOpens(MyCouponActivity.class, started(main));
        click(v(R.id.iv_advertise_right));
        assertEquals("备考指南", started(main).getStringExtra("title"));

        click(v(R.id.tv_search));
        Intent search = started(main);
        assertOpens(FirstSearchActivity.class, search);
        // The search box passes isSearch false. The picture button later in this test passes true.
        assertFalse(search.getBooleanExtra("isSearch", false));
        click(v(R.id.stv_location));
        assertOpens(ChangeExamActivity.class, started(main));
        click(v(R.id.tv_my_zt));
        assertOpens(MySpecialQuestionActivity.class, started(main));

        // Switches to the second subject, whose banner has two pages with different link targets.
        click(row(v(R.id.rv_top_classify), 1));
        waitFor(() -> banner().getAdapter().getCount() == 2);
        Intent rule = clickBanner(0);
        assertEquals(2, rule.getIntExtra("type", 0));
        assertEquals("活动规则", rule.getStringExtra("title"));
        assertNull("a mini program needs WeChat", clickBanner(1));
        click(v(R.id.iv_picture));
        Intent picture = started(main);
        assertTrue(picture.getBooleanExtra("isSearch", false));
        // currentPos carries the selected tab's position, which is 1 after tapping the second tab.
        assertEquals(1, picture.getIntExtra("currentPos", 0));
    }

    /** Special sets open buying or studying by bought state and kind; an upgrade's 191 reloads them. */
    @Test
    public void specialSetsOpenBuyingOrStudyingAndReloadAfterAnUpgrade() throws Exception {
        // The user has bought set 501, so its row reads as bought.
        JsonArray bought = new JsonArray();
        bought.add(501);
        user.add("specialIds", bought);
        openHome(131);
        RecyclerView sets = v(R.id.rv_zxtk);
        waitFor(() -> count(sets) == 2);
        // The entry swaps the chapter list for the special-set list.
        click(v(R.id.ll_click_zxst));
        assertEquals(View.VISIBLE, sets.getVisibility());
        assertEquals(View.GONE, v(R.id.rv_zjlx).getVisibility());
        // Set 501, which is bought, shows one label; set 502, which is not, shows the buy label.
        assertEquals(Arrays.asList("查看", "购买"), texts(sets, R.id.stv_buy));
        Intent pack = clickRow(sets, 0);
        assertOpens(SecondSpecialQuestionActivity.class, pack);
        assertEquals(501, pack.getIntExtra("parentId", 0));
        Intent buy = clickRow(sets, 1);
        assertOpens(ConfirmSpecialOrderActivity.class, buy);
        // An unbought set opens the order screen with its specialId instead of the set's content.
        assertEquals(502, buy.getIntExtra("specialId", 0));

        // Marks 502 as bought on the server record. The list does not change until it is fetched
        // again.
        bought.add(502);
        click(((ViewGroup) v(R.id.marqueeView)).getChildAt(0));
        // Feeds the upgrade screen's intent back with result code 191, which is what makes the
        // special sets reload.
        shadowOf(main).receiveResult(started(main), 191, null);
        waitFor(() -> texts(sets, R.id.stv_buy).equals(Arrays.asList("查看", "去学习")));
        // Now that set 502 is bought, its row opens the paper detail with examId 9001 instead of
        // the order screen.
        Intent study = clickRow(sets, 1);
        assertOpens(ExamPaperDetailActivity.class, study);
        assertEquals(9001, study.getIntExtra("examId", 0));
    }
}
