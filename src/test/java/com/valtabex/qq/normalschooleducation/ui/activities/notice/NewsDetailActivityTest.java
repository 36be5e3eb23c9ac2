/*
 * Tests the article detail screen from its two entry points. From the articles tab, all header
 * fields come in the extras. The test checks the header views and that the body WebView, the first
 * child of the web container, got the article text. It also checks that the second related goods
 * opens a GoodsDetailActivity that loads the same name. From a banner, only the id and type 1 are
 * passed, so the title has to come from the server; the share sheet's buttons are then tapped
 * until it is dismissed.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;

import org.junit.Test;

public class NewsDetailActivityTest extends AppTestBase {

    /** An article row of the notice screen's articles tab: header, body, a related goods that opens its page. */
    @Test
    public void articleFromTheArticlesTab() throws Exception {
        NewsDetailActivity a = launch(NewsDetailActivity.class, new Intent().putExtra("articleNoticeId", 201)
                .putExtra("newsTitle", "教师招聘笔试如何备考").putExtra("categoryName", "备考指导")
                .putExtra("releaseTime", "2025-03-10").putExtra("newsContent", "<h3>教师招聘笔试如何备考</h3>"));
        TextView title = a.findViewById(R.id.tv_title_one);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("教师招聘笔试如何备考", title.getText().toString());
        assertEquals("备考指导", ((TextView) a.findViewById(R.id.stv_news_tag)).getText().toString());
        assertEquals("2025-03-10", ((TextView) a.findViewById(R.id.tv_news_time)).getText().toString());
        WebView body = (WebView) ((ViewGroup) a.findViewById(R.id.ll_add_web)).getChildAt(0);
        // The checked text is not in the newsContent extra, so the body comes from the server and
        // not from that extra alone.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("正文内容"));

        View course = row(a.findViewById(R.id.rv_correlation_course), 1);
        assertEquals("历年真题试卷集", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        click(course);
        Intent goods = started(a);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The started intent is only recorded, so the goods page is launched by hand with it.
        GoodsDetailActivity page = launch(GoodsDetailActivity.class, goods);
        TextView name = page.findViewById(R.id.tv_goods_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("历年真题试卷集", name.getText().toString());
    }

    /** A home banner passes only the id (int) and type 1: the article loads and both share buttons work. */
    @Test
    public void articleFromABannerShares() throws Exception {
        NewsDetailActivity a = launch(NewsDetailActivity.class, new Intent().putExtra("articleNoticeId", 202).putExtra("type", 1));
        TextView title = a.findViewById(R.id.tv_title_one);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("2025年教师招聘考试时间汇总", title.getText().toString());
        click(a.findViewById(R.id.tv_share_detail));
        click(a.findViewById(R.id.ll_send_friend));
        click(a.findViewById(R.id.ll_friend_circle));
        click(a.findViewById(R.id.tv_dismiss));
        idleFor(500);
        // The share views are looked up through the activity; after dismissal and idling, none is
        // found.
        assertEquals(null, a.findViewById(R.id.ll_send_friend));
    }
}
