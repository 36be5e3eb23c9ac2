/*
 * Buys a special question set from the home tab and checks the order screen, the payment answers
 * and the home list afterwards. Before each test, login() gives the same user subject 131, and
 * both tests reach the order screen through homeBuy(). Payment is settled from outside the app:
 * VipApi.pay(user) pays on the backend, and weChatAnswers hands a PayResp to WXPayEntryActivity.
 * The orders the app places are read back from the user's payOrders array. main, sets and home are
 * set by homeBuy and later used to watch the home list reload.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import static com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivityTest.clickRow;
import static com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.wxapi.WXPayEntryActivity;

import java.util.Arrays;
import java.util.List;

import backend.VipApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmSpecialOrderActivityTest extends AppTestBase {
    /**
     * The logged-in user's JSON, read for payOrders and specialIds.
     */
    private JsonObject user;
    private MainActivity main;
    private RecyclerView sets;
    private View home;

    @Before
    public void login() {
        // subjectIds [131] is set on the user before any screen opens.
        user = loginAs("13800000113");
        JsonArray subjects = new JsonArray();
        subjects.add(131);
        user.add("subjectIds", subjects);
    }

    /** The home tab's special sets; a tap on "购买" of the paper set (row 1) starts the order screen with its specialId. */
    private Intent homeBuy() throws Exception {
        main = launch(MainActivity.class);
        idle();
        home = homeTab(main);
        sets = home.findViewById(R.id.rv_zxtk);
        waitFor(() -> sets.getAdapter().getItemCount() == 2);
        // The section is tapped before the buttons are read; both sets start as 购买.
        click(home.findViewById(R.id.ll_click_zxst));
        assertEquals(Arrays.asList("购买", "购买"), texts(sets, R.id.stv_buy));
        // Row 1 is the set with specialId 502.
        Intent buy = clickRow(main, sets, 1);
        assertEquals(502, buy.getIntExtra("specialId", 0));
        return buy;
    }

    private ConfirmSpecialOrderActivity order(Intent intent) throws Exception {
        ConfirmSpecialOrderActivity order = launch(ConfirmSpecialOrderActivity.class, intent);
        // Waits until the set's name has loaded.
        waitFor(() -> "考前冲刺卷".equals(text(order, R.id.tv_name)));
        return order;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until the first order is placed, which is why the first wait checks for null.
     */
    private JsonArray orders() {
        return user.getAsJsonArray("payOrders");
    }

    /** The home list once it has been loaded again (after SPECIAL_SUCCESS). */
    private List<String> reloadedButtons(List<?> before) throws Exception {
        // Waits until the adapter's data is a different list object from the one saved before
        // paying. An update made in place to the same list would never end this wait.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) sets.getAdapter()).getData() != before);
        return texts(sets, R.id.stv_buy);
    }

    /**
     * Builds WXPayEntryActivity and passes it a PayResp with the given errCode (0 and -2 here),
     * then idles so the follow-up calls run.
     */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        idle();
    }

    /** The order of the set chosen on the home tab (name, price, tags, total), a coupon lowers the total, WeChat pay leaves an unpaid order and the set locked; paid by the test, the success screen opens and the home list shows it bought. */
    @Test
    public void buyASetFromTheHomeTab() throws Exception {
        ConfirmSpecialOrderActivity order = order(homeBuy());
        assertEquals("9.9", text(order, R.id.tv_price));
        assertEquals("￥9.9", text(order, R.id.tv_need_pay));
        assertEquals(Arrays.asList("冲刺", "模拟卷"), texts(order.findViewById(R.id.rv_tags), R.id.stv_history));
        // Coupon row 1 takes 5.0 off, so 9.9 − 5.0 = 4.9 to pay.
        click(order.findViewById(R.id.rl_coupon));
        RecyclerView coupons = order.findViewById(R.id.rv_vip_coupon);
        assertEquals(Arrays.asList("专题立减券", "冲刺卷专享券"), texts(coupons, R.id.tv_coupon_name));
        click(row(coupons, 1).findViewById(R.id.rl_click_select));
        click(order.findViewById(R.id.stv_confirm));
        assertEquals("冲刺卷专享券  5.0元", text(order, R.id.tv_coupon));
        assertEquals("￥4.9", text(order, R.id.tv_need_pay));

        // Paying places one order with item 502, coupon 22, payType 2 and amount 4.9. With nothing
        // paid yet, the screen stays open and 502 isn't in specialIds.
        click(order.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> orders() != null && orders().size() == 1);
        JsonObject placed = orders().get(0).getAsJsonObject();
        assertEquals(502, placed.get("itemId").getAsInt());
        assertEquals(22, placed.get("couponId").getAsInt());
        assertEquals(2, placed.get("payType").getAsInt());
        assertEquals(4.9, placed.get("amount").getAsDouble(), 0);
        idleFor(500);
        assertFalse("no WeChat installed: not paid", order.isFinishing());
        assertFalse(user.getAsJsonArray("specialIds").contains(new JsonPrimitive(502)));

        // The data list is captured before paying so reloadedButtons can tell when the list has
        // reloaded.
        List<?> before = ((BaseQuickAdapter<?, ?>) sets.getAdapter()).getData();
        // With the backend paid, WeChat success closes the order screen into the success screen,
        // and the reloaded list shows 去学习 for set 502.
        VipApi.pay(user);
        weChatAnswers(0);
        waitFor(order::isFinishing);
        Intent success = started(order);
        assertEquals(SpecialPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(Arrays.asList("购买", "去学习"), reloadedButtons(before));

        SpecialPaySuccessActivity paid = launch(SpecialPaySuccessActivity.class, success);
        // The success screen's button starts MySpecialQuestionActivity.
        click(paid.findViewById(R.id.stv_look_special));
        assertEquals(MySpecialQuestionActivity.class.getName(), started(paid).getComponent().getClassName());
    }

    /** Unpaid paths: Alipay's answer (not "9000") and WeChat's cancel keep the order open; WeChat's success for an order the server never got paid opens the success screen, but the home list reads the set back unbought; a bought set can't be ordered again. */
    @Test
    public void unpaidAnswersLeaveTheSetLocked() throws Exception {
        Intent buy = homeBuy();
        ConfirmSpecialOrderActivity order = order(buy);
        // Alipay sets payType 1 on the first order and ends with a 支付失败 toast, leaving the screen
        // open.
        click(order.findViewById(R.id.rl_alipy));
        click(order.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(1, orders().get(0).getAsJsonObject().get("payType").getAsInt());
        assertFalse(order.isFinishing());

        // WeChat places a second order, and cancel (-2) keeps the screen open.
        click(order.findViewById(R.id.rl_wechat));
        click(order.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> orders().size() == 2);
        weChatAnswers(-2);
        idleFor(500);
        assertFalse(order.isFinishing());
        List<?> before = ((BaseQuickAdapter<?, ?>) sets.getAdapter()).getData();
        // Success with no backend payment still opens the success screen, but the reloaded list
        // reads both sets as 购买.
        weChatAnswers(0);
        waitFor(order::isFinishing);
        assertEquals(SpecialPaySuccessActivity.class.getName(), started(order).getComponent().getClassName());
        assertEquals(Arrays.asList("购买", "购买"), reloadedButtons(before));

        // Once paid, a new order screen answers with a toast, places no third order and starts
        // nothing.
        VipApi.pay(user);
        order = order(buy);
        click(order.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "您已购买该专题".equals(toast()));
        assertEquals(2, orders().size());
        assertNull(started(order));
    }
}
