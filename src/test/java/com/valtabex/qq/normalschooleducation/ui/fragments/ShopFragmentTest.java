/*
 * Tests the shop tab of MainActivity: openShop logs in, switches to the shop and waits for the
 * first goods to appear. The tests then tap category rows, run searches from the soft keyboard or
 * page the list, checking row titles and adapter counts. One test wraps the backend's goods-page
 * route so that one category's reply is held on a latch, to check that a late reply does not
 * change the list for the category tapped after it.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import backend.Backend;

public class ShopFragmentTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView goods;

    /**
     * Sets main and goods, which title, search and every test read, so openShop has to run first.
     */
    private MainActivity openShop() throws Exception {
        loginAs("13800000001");
        main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_shop));
        goods = main.findViewById(R.id.rv_shop_goods);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return main;
    }

    private String title(int row) {
        return ((TextView) row(goods, row).findViewById(R.id.tv_course_title)).getText().toString();
    }

    /**
     * Writes the word only when the box holds something else, then fires the IME search action as
     * the keyboard's search key would.
     */
    private void search(String word) throws Exception {
        EditText box = main.findViewById(R.id.edt_search_content);
        if (!word.equals(box.getText().toString())) {
            box.setText(word);
        }
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Shop tab: category tabs, the first category's goods, another tab, a search from the soft keyboard, a row opens the goods. */
    @Test
    public void browseSearchAndOpenGoods() throws Exception {
        openShop();
        RecyclerView tabs = main.findViewById(R.id.rv_shop_classify);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("教师资格证笔试精讲班", title(0));
        assertEquals("￥298.0", ((TextView) row(goods, 0).findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("已有120人购买", ((TextView) row(goods, 0).findViewById(R.id.tv_have_buys)).getText().toString());
        waitFor(() -> ((ImageView) main.findViewById(R.id.ifv_advertise)).getDrawable() != null);

        click(row(tabs, 1));
        waitFor(() -> "教育知识与能力教材".equals(title(0)));
        assertEquals(2, goods.getAdapter().getItemCount());

        click(main.findViewById(R.id.iv_search));
        assertEquals(View.VISIBLE, main.findViewById(R.id.edt_search_content).getVisibility());
        search("真题");
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("历年真题试卷集", title(0));

        click(row(goods, 0));
        // The row click starts GoodsDetailActivity with the goods id, 104 for 历年真题试卷集.
        Intent open = started(main);
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(104, open.getIntExtra("id", 0));
    }

    /** A category tapped while the one before it still loads lists its own goods alone, however late the earlier reply lands. */
    @Test
    public void earlierCategoryReplyIsDropped() throws Exception {
        openShop();
        @SuppressWarnings("unchecked")
        Backend.Route pageProduct = ((Map<String, Backend.Route>) field(backend, "routes")).get("GET mall/pageProduct");
        CountDownLatch release = new CountDownLatch(1), answered = new CountDownLatch(1);
        // Only requests with categoryId 2 are held: they block on release, then build the real
        // reply and count down answered. Any other category, or none (read as 0), is answered at
        // once.
        backend.get("mall/pageProduct", (Backend.Route) r -> {
            if (r.qi("categoryId", 0) != 2) return pageProduct.handle(r);
            release.await();
            Object books = pageProduct.handle(r);
            answered.countDown();
            return books;
        });
        RecyclerView tabs = main.findViewById(R.id.rv_shop_classify);
        // The first tap's request is expected to be the held one, so the second category's goods
        // are shown first.
        click(row(tabs, 1));
        click(row(tabs, 2));
        waitFor(() -> "教资面试入门公开课".equals(title(0)));
        // Releases the held reply and waits until it is built, then sleeps 300 ms and idles so the
        // reply's delivery has run before the count is checked.
        release.countDown();
        answered.await();
        Thread.sleep(300);
        idle();
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    /** An empty search asks for words; a cleared box lists all again; pages load by 10 until "没有更多数据了！". */
    @Test
    public void emptySearchAndPaging() throws Exception {
        // Ten copies of goods 106, ids 700 to 709, are added before the shop opens so that the
        // list has more than one page.
        JsonObject free = backend.byId("mall", "goods", 106);
        for (int i = 0; i < 10; i++) {
            JsonObject copy = free.deepCopy();
            copy.addProperty("id", 700 + i);
            copy.addProperty("name", "微课" + i);
            backend.list("mall", "goods").add(copy);
        }
        openShop();
        search("");
        assertEquals("请输入搜索内容", toast());
        search("公开课");
        waitFor(() -> goods.getAdapter().getItemCount() == 0);

        // The 公开课 keyword is still in effect on the category tap, giving 1 row; clearing the box
        // then lists the category's first page of 10.
        click(row(main.findViewById(R.id.rv_shop_classify), 2));
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        search("");
        waitFor(() -> goods.getAdapter().getItemCount() == 10);
        // The first pull loads the second page, 10 + 2 = 12 rows. A further pull finds no more,
        // shows the toast and keeps 12.
        pullUp(goods);
        waitFor(() -> goods.getAdapter().getItemCount() == 12);
        pullUp(goods);
        assertEquals("没有更多数据了！", toast());
        assertEquals(12, goods.getAdapter().getItemCount());
    }

}
