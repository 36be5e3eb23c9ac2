/*
 * Tests the notice screen, which lists notices by province and city, and articles on a second tab.
 * Before each test, the exam-info constants are set as the home tab sets them. Each filter is
 * chosen through pick. pick waits for the filter's background-loaded list, read from a named
 * activity field, then opens the picker and taps the row with that name. List contents are
 * compared as id lists through ids, and row taps are checked by the intent they start.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GeneralNoticeActivityTest extends AppTestBase {

    /** What the home tab sets from the user's saved exam info before it opens this screen (module type 2). */
    @Before
    public void homeTabSetsExamInfo() {
        // These are static fields read when the screen starts, so they must be set before each
        // launch.
        ConstantInfo.targetId = 1;
        ConstantInfo.welcomeProvince = "江苏省";
        ConstantInfo.welcomeCity = "南京市";
    }

    /** The user's city's notices; the year and the category narrow them; a row opens its detail. */
    @Test
    public void noticesNarrowByYearAndCategoryAndOpenDetail() throws Exception {
        GeneralNoticeActivity a = launch(GeneralNoticeActivity.class);
        RecyclerView notices = a.findViewById(R.id.rv_notice);
        // With the preset province and city, the backend returns three notices, ids 101 to 103.
        waitFor(() -> ids(notices).equals(List.of(101, 102, 103)));
        assertEquals("2025年南京市中小学教师招聘公告", text(row(notices, 0), R.id.tv_notice_title));
        assertEquals("江苏省", text(a, R.id.tv_province));

        // The year filter drops 103, and the category then keeps only 101, so the filters combine.
        pick(a, R.id.sll_click_all_years, R.id.rv_year, "2025年");
        waitFor(() -> ids(notices).equals(List.of(101, 102)));
        assertEquals("2025年", text(a, R.id.tv_all_years));
        pick(a, R.id.sll_click_notice_type, R.id.rv_province, "招聘公告");
        waitFor(() -> ids(notices).equals(List.of(101)));

        click(row(notices, 0));
        Intent detail = started(a);
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("noticeId", 0));
    }

    /** City and province pickers; a new province drops the old city from the filter; the end of the list. */
    @Test
    public void provinceAndCityPickers() throws Exception {
        GeneralNoticeActivity a = launch(GeneralNoticeActivity.class);
        RecyclerView notices = a.findViewById(R.id.rv_notice);
        waitFor(() -> ids(notices).size() == 3);
        pick(a, R.id.sll_click_city, R.id.rv_province, "苏州市");
        waitFor(() -> ids(notices).equals(List.of(104)));

        // A new province resets the city label to its prompt. The year pick that follows shows
        // only that province's notice, which proves the old city no longer filters.
        pick(a, R.id.sll_click_province, R.id.rv_province, "广东省");
        assertEquals("请选择", text(a, R.id.tv_city));
        pick(a, R.id.sll_click_all_years, R.id.rv_year, "2025年");
        waitFor(() -> ids(notices).equals(List.of(106)));
        // The all-years entry removes the year filter again.
        pick(a, R.id.sll_click_all_years, R.id.rv_year, "全部年份");
        waitFor(() -> ids(notices).equals(List.of(106, 107)));
        pick(a, R.id.sll_click_city, R.id.rv_province, "深圳市");
        waitFor(() -> ids(notices).equals(List.of(107)));

        // Pulling up on the last page gives the end-of-data toast.
        pullUp(notices);
        assertEquals("没有更多数据了！", toast());
    }

    /** The articles tab: paged, narrowed by category, a row opens the article with its title, category and time. */
    @Test
    public void articlesPagedByCategoryAndOpenDetail() throws Exception {
        GeneralNoticeActivity a = launch(GeneralNoticeActivity.class);
        click(a.findViewById(R.id.ll_click_wzzx));
        RecyclerView articles = a.findViewById(R.id.rv_article);
        // The first page holds five articles; one pull loads the sixth, and a second pull gets the
        // end toast.
        waitFor(() -> ids(articles).equals(List.of(201, 202, 203, 204, 205)));
        pullUp(articles);
        waitFor(() -> ids(articles).size() == 6);
        pullUp(articles);
        assertEquals("没有更多资讯了！", toast());

        // The article category is picked from the rv_province list, as the notice category is.
        pick(a, R.id.sll_click_notice_type, R.id.rv_province, "备考指导");
        waitFor(() -> ids(articles).equals(List.of(201, 203, 205)));
        // Row 2 (id 205) shows a picture and row 0 (id 201) hides it; the tap on row 2 passes all
        // four header extras.
        View pictured = row(articles, 2);
        assertEquals(View.VISIBLE, pictured.findViewById(R.id.ifv_article_pic).getVisibility());
        assertEquals(View.GONE, row(articles, 0).findViewById(R.id.ifv_article_pic).getVisibility());

        click(pictured);
        Intent detail = started(a);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(205, detail.getIntExtra("articleNoticeId", 0));
        assertEquals("结构化面试答题技巧", detail.getStringExtra("newsTitle"));
        assertEquals("备考指导", detail.getStringExtra("categoryName"));
        assertEquals("2025-01-30", detail.getStringExtra("releaseTime"));
    }

    /**
     * Each adapter item is read as a notice row if it is one; any other item is cast to an article
     * row, so a third item type would throw ClassCastException.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(o instanceof NoticeEntity.ListBean ? ((NoticeEntity.ListBean) o).getId() : ((NewsListEntity.ListBean) o).getId());
        }
        return ids;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens a filter's picker once its list (loaded in the background, shown as it is when the picker opens) holds this name, and taps that row (a year lands 400 ms after the tap). */
    private static void pick(Activity a, int filter, int list, String name) {
        // The filter id picks which activity list field to watch; any filter other than year, city
        // or province maps to the article category list.
        String rows = filter == R.id.sll_click_all_years ? "mYearTiEntityList" : filter == R.id.sll_click_city ? "mCityEntityList"
                : filter == R.id.sll_click_province ? "mProvinceEntityList" : "mArticleClassifyEntityList";
        // The list is serialized with Gson and searched for the name in quotes, so a name that is
        // only part of a longer entry does not match.
        waitFor(() -> new Gson().toJson(field(a, rows)).contains('"' + name + '"'));
        click(a.findViewById(filter));
        waitFor(() -> find(a.findViewById(list), name) != null);
        click(find(a.findViewById(list), name));
        // Idling 500 ms outlasts the delayed year update, so the next wait sees the new filter.
        idleFor(500);
    }

    /**
     * Searches only the rows now laid out. Returns null when the list is missing or no row's
     * tv_name matches.
     */
    private static View find(RecyclerView rows, String name) {
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_name))) return rows.getChildAt(i);
        }
        return null;
    }

}
