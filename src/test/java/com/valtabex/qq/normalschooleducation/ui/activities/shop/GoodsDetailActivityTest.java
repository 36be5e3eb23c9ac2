/*
 * Exercises the goods detail screen: a paid course's price and sections, favouriting, the share
 * sheet, a trial lesson from the course table, ordering a set meal, choosing a spec, claiming a
 * free course and reporting study time, and dragging the floating service button. open() launches
 * with an id extra and waits until the name is filled. layer() and both text() helpers are public
 * static and used by the other shop tests; the tests look up pop-up views through layer().
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CoursePlayDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.Jzvd;

public class GoodsDetailActivityTest extends AppTestBase {

    private GoodsDetailActivity open(int id) throws Exception {
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent().putExtra("id", id));
        // The name is filled when the goods data arrives, so a non-empty name is the sign the
        // screen is loaded.
        waitFor(() -> ((TextView) goods.findViewById(R.id.tv_goods_name)).getText().length() > 0);
        return goods;
    }

    public static View layer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The last child of the window's decor view; the tests look up dialog and sheet views
        // here.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    public static String text(Activity activity, int id) {
        // Looks only under the content view; for a pop-up pass its root to the View overload.
        return text(activity.findViewById(android.R.id.content), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A paid course: details, favourite read back, share sheet, a trial lesson, a set meal with a subject and a product style ordered. */
    @Test
    public void paidCourseFavouriteShareTrialAndSetMeal() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity goods = open(101);
        assertEquals("教师资格证笔试精讲班", text(goods, R.id.tv_goods_name));
        // The price shows as a double, so 298 reads 298.0.
        assertEquals("298.0", text(goods, R.id.tv_price));
        assertEquals("标准班", text(goods, R.id.tv_specification));
        // A paid course shows the pay bar and the combo row and hides the free bar.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rl_need_pay).getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rl_select_combo).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.rl_not_pay).getVisibility());

        click(goods.findViewById(R.id.cb_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        // A fresh open showing the box ticked means the favourite came back from the server, not
        // only from the local checkbox.
        assertTrue(((CheckBox) open(101).findViewById(R.id.cb_collect)).isChecked());

        click(goods.findViewById(R.id.iv_share_goods));
        click(layer(goods).findViewById(R.id.ll_send_friend));
        click(layer(goods).findViewById(R.id.tv_dismiss));
        // Lets the sheet close, after which its view is no longer found from the activity.
        idleFor(500);
        assertNull(goods.findViewById(R.id.ll_send_friend));

        click(goods.findViewById(R.id.rl_course_table));
        View chapter = row(goods.findViewById(R.id.rv_course_table), 0);
        View lesson = row(chapter.findViewById(R.id.rv_course_second), 0);
        // Lesson 0's play button is hidden while it offers a trial.
        assertEquals(View.GONE, lesson.findViewById(R.id.stv_play).getVisibility());
        // Lesson 1 has no trial button.
        assertEquals(View.GONE, row(chapter.findViewById(R.id.rv_course_second), 1).findViewById(R.id.ll_try_listen).getVisibility());
        click(lesson.findViewById(R.id.ll_try_listen));
        Intent trial = started(goods);
        assertEquals(CoursePlayDetailActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(9001, trial.getIntExtra("playId", 0));
        assertEquals(120, trial.getIntExtra("tryLookTime", 0));
        assertTrue(trial.getBooleanExtra("isTry", false));
        assertEquals("https://media.example.com/course/101/1-1.mp4", trial.getStringExtra("clickVideoUrl"));
        // The CourseVideo extra is a serializable list with two entries.
        assertEquals(2, ((List<?>) trial.getSerializableExtra("CourseVideo")).size());

        click(goods.findViewById(R.id.rl_select_combo));
        View combo = layer(goods);
        click(row(combo.findViewById(R.id.rv_discount_combo), 0));
        click(row(combo.findViewById(R.id.rv_discount_goods), 0));
        // Picks style index 1 of the first goods in the set meal.
        click(row(row(combo.findViewById(R.id.rv_discount_goods), 0).findViewById(R.id.rv_goods_style), 1));
        // 385 is the struck-through price, 308 the price to pay, and 385 − 308 = 77 the saving
        // shown.
        assertEquals("385", text(combo, R.id.tv_delete_price));
        // Reads the tv_price that shares a parent with the struck-through price.
        assertEquals("308", text((View) combo.findViewById(R.id.tv_delete_price).getParent(), R.id.tv_price));
        assertEquals("已优惠77元", text(combo, R.id.tv_discount_combo));
        click(combo.findViewById(R.id.tv_buy));
        waitFor(() -> "提交成功！".equals(toast()));
        Intent confirm = started(goods);
        assertEquals(ShopConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(101, confirm.getIntExtra("goodsId", 0));
        // A set meal order has typeClassify 1; a spec order below has 2.
        assertEquals(1, confirm.getIntExtra("typeClassify", 0));
        CommitOrderResultEntity order = (CommitOrderResultEntity) confirm.getSerializableExtra("orderEntity");
        // A set meal has no single product; its items are in getProducts and getSpecialSubjects.
        assertNull(order.getProduct());
        assertEquals("课程+教材套餐", order.getTitle());
        assertEquals("笔试教材 科目二", order.getProducts().get(1).getName());
        assertEquals("专项题库·教育知识", order.getSpecialSubjects().get(0).getName());
        assertEquals(308.0, order.getTotalPrice(), 0.001);
        assertEquals(77.0, order.getDiscountAmount(), 0.001);
        // The order asks for an address.
        assertTrue(order.getShowAddress());
    }

    /** Two specs: buying goes through the spec dialog and orders the chosen one; a free course is claimed once, then opens for study and keeps the time played. */
    @Test
    public void specChoiceAndFreeClaim() throws Exception {
        JsonObject me = loginAs("13800000001");
        GoodsDetailActivity book = open(104);
        click(book.findViewById(R.id.tv_buy));
        View specs = layer(book);
        // Spec index 1 sets the dialog's price to 42.0.
        click(row(specs.findViewById(R.id.rv_combo_classify), 1));
        assertEquals("42.0", text(specs, R.id.tv_price));
        click(specs.findViewById(R.id.stv_confirm));
        waitFor(() -> "提交成功！".equals(toast()));
        // The chosen spec is also shown on the detail screen after the order.
        assertEquals("2024版", text(book, R.id.tv_specification));
        Intent confirm = started(book);
        CommitOrderResultEntity order = (CommitOrderResultEntity) confirm.getSerializableExtra("orderEntity");
        assertEquals("2024版", order.getProduct().getItem().getName());
        assertEquals(42.0, order.getTotalPrice(), 0.001);
        assertEquals(2, confirm.getIntExtra("typeClassify", 0));

        GoodsDetailActivity free = open(102);
        // A free course shows the free bar instead of the pay bar.
        assertEquals(View.VISIBLE, free.findViewById(R.id.rl_not_pay).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.rl_need_pay).getVisibility());
        click(free.findViewById(R.id.tv_get_course));
        // A successful claim switches the screen to the study bar.
        waitFor(() -> free.findViewById(R.id.rl_to_look).getVisibility() == View.VISIBLE);
        assertEquals("获取成功！", toast());
        assertEquals(View.GONE, free.findViewById(R.id.rl_not_pay).getVisibility());
        click(free.findViewById(R.id.tv_look_course));
        Intent study = started(free);
        assertEquals(9101, study.getIntExtra("playId", 0));
        // The default passed is true, so false here means the extra was set to false.
        assertFalse(study.getBooleanExtra("isTry", true));
        assertEquals("https://media.example.com/course/102/1.mp4", study.getStringExtra("clickVideoUrl"));
        // Built directly with Robolectric so the controller can pause, stop and destroy it.
        ActivityController<CoursePlayDetailActivity> player = Robolectric.buildActivity(CoursePlayDetailActivity.class, study).setup();
        ((Jzvd) player.get().findViewById(R.id.jpn_video)).state = Jzvd.STATE_PLAYING;
        idleFor(3000);
        player.pause().stop().destroy();
        // After the player is torn down, waits for the user's studyTime to hold an entry keyed
        // 102.
        waitFor(() -> me.has("studyTime") && me.getAsJsonObject("studyTime").has("102"));
    }

    /** The customer service button stays where the finger drops it. */
    @Test
    public void serviceButtonStaysWhereDropped() throws Exception {
        loginAs("13800000001");
        // A static read by the screen; set before the launch so the service button shows.
        ConstantInfo.isServiceOpen = true;
        GoodsDetailActivity goods = open(101);
        // Gives the screen time to show and lay out the button before its position is read.
        idleFor(1500);
        View button = goods.findViewById(R.id.dl_kf);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The drag below moves from (10, 10) to (−90, −140), a shift of −100 across and −150 down,
        // so the button should end up by that much from where it is now.
        int left = button.getLeft() - 100, top = button.getTop() - 150;
        long t = SystemClock.uptimeMillis();
        // Coordinates are relative to the button, and all three events share time t.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, -90, -140, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, -90, -140, 0));
        idleFor(100);
        assertEquals(left, button.getLeft());
        assertEquals(top, button.getTop());
    }
}
