/*
 * Drives the VIP purchase screen under Robolectric. A logged-in non-VIP user taps the VIP chapter
 * on the home tab, and the offer screen loads the user, the packages, the rights and each
 * package's coupons. Payment answers are then fed in the way WeChat's callback delivers them.
 * homeVipChapter keeps the main screen and its chapter list in fields, so clickChapter can tap the
 * same row again after a result is handed back. The backend's user object holds the payOrders
 * array and the vip flag, and the tests read these to check what was ordered and what was paid.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.VipApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UpgradeVipActivityTest extends AppTestBase {
    /**
     * The logged-in user as the test backend holds it; the tests read payOrders, vip and
     * vipEndTime from it to see what the screen changed on the server.
     */
    private JsonObject user;
    /**
     * Set by homeVipChapter and reused by clickChapter and receiveResult, so every test must go
     * through homeVipChapter first.
     */
    private MainActivity main;
    private RecyclerView chapters;

    @Before
    public void login() {
        // The user gets one subject id before the main screen launches; homeVipChapter then waits
        // for exactly 3 chapter rows.
        user = loginAs("13800000011");
        JsonArray subjects = new JsonArray();
        subjects.add(131);
        user.add("subjectIds", subjects);
    }

    /** The home tab with its chapters; a tap on the VIP chapter (row 1) from a non-VIP user opens this screen for result 190. */
    private Intent homeVipChapter() throws Exception {
        main = launch(MainActivity.class);
        idle();
        chapters = homeTab(main).findViewById(R.id.rv_zjlx);
        // The chapter list fills after a request, so the tap waits until all 3 rows are bound; an
        // earlier tap on row 1 would find no row.
        waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        return clickChapter();
    }

    private Intent clickChapter() {
        click(row(chapters, 1));
        // getNextStartedActivity consumes the intent, so each clickChapter call returns only the
        // launch its own tap caused.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The screen as the home tab starts it, once its offer dialog shows. */
    private UpgradeVipActivity offer(Intent intent) throws Exception {
        UpgradeVipActivity vip = launch(UpgradeVipActivity.class, intent);
        // The offer appears only after the screen's own load, so the loop advances the clock 100
        // ms at a time until the package list exists.
        waitFor(() -> {
            idleFor(100);
            return vip.findViewById(R.id.rv_vip_combo) != null;
        });
        // The first package's coupons are asked for as its row binds: a reply still out would overwrite those of the package picked next.
        waitFor(() -> coupons(vip) != null);
        return vip;
    }

    private static RecyclerView rv(UpgradeVipActivity vip, int id) {
        return vip.findViewById(id);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return out;
    }

    private static List<?> coupons(UpgradeVipActivity vip) {
        // Read by reflection; it stays null until the first coupon reply for a package lands.
        return (List<?>) field(vip, "mVipCanUseCouponsEntityList");
    }

    /** Picks the package at this position and waits until its coupons have landed. */
    private static void pickPackage(UpgradeVipActivity vip, int position, int coupons) throws Exception {
        click(row(rv(vip, R.id.rv_vip_combo), position));
        // The expected count tells which package's reply arrived: the tests expect 2 coupons for
        // the year card at position 2 and 1 for the month card at position 0.
        waitFor(() -> coupons(vip) != null && coupons(vip).size() == coupons);
    }

    private static String text(UpgradeVipActivity vip, int id) {
        return ((TextView) vip.findViewById(id)).getText().toString();
    }

    private JsonArray orders() {
        return user.getAsJsonArray("payOrders");
    }

    /** WeChat's answer to the payment, as its callback screen gets it. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // No WeChat app runs here, so the callback screen is built directly and given the answer;
        // 0 is success and -2 is the user's cancel.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        idle();
    }

    /** The offer (user, packages, rights, coupons per package), WeChat pay of the year card with its coupon; paid by the test, the user is VIP and the VIP chapter opens. */
    @Test
    public void buyVipWithWeChatOpensTheVipChapters() throws Exception {
        UpgradeVipActivity vip = offer(homeVipChapter());
        assertEquals("用户0011", text(vip, R.id.tv_user_name));
        assertEquals("ID：" + user.get("id").getAsInt(), text(vip, R.id.tv_user_id));
        // The VIP badge stays hidden for a non-VIP user.
        assertEquals(View.GONE, vip.findViewById(R.id.stv_vip_flag).getVisibility());
        RecyclerView packages = rv(vip, R.id.rv_vip_combo);
        assertEquals(Arrays.asList("月卡", "季卡", "年卡"), texts(packages, R.id.tv_vip_type_name));
        assertEquals(Arrays.asList("30天", "90天", "365天"), texts(packages, R.id.vip_days));
        assertEquals(Arrays.asList("全部章节", "VIP试卷", "视频解析", "专属客服"), texts(rv(vip, R.id.rv_vip_right), R.id.tv_vip_right_name));
        // The coupon selector shows only once the first package's coupons have loaded.
        waitFor(() -> vip.findViewById(R.id.srl_select_coupon).getVisibility() == View.VISIBLE);

        pickPackage(vip, 2, 2);
        click(vip.findViewById(R.id.srl_select_coupon));
        RecyclerView coupons = rv(vip, R.id.rv_vip_coupon);
        assertEquals(Arrays.asList("VIP新人券", "年卡立减券"), texts(coupons, R.id.tv_coupon_name));
        // Row 1 is the year card's own coupon, the second of its two.
        click(row(coupons, 1).findViewById(R.id.rl_click_select));
        click(vip.findViewById(R.id.stv_confirm));
        assertEquals("减30.0元", text(vip, R.id.tv_coupons_name));

        click(vip.findViewById(R.id.stv_weChat));
        // The WeChat tap places exactly one order on the backend before any payment happens.
        waitFor(() -> orders() != null && orders().size() == 1);
        JsonObject order = orders().get(0).getAsJsonObject();
        // Item 3 and coupon 12 are the year card and the picked coupon; the amount asserted is the
        // price the order carries after the 30.0 off shown above.
        assertEquals(3, order.get("itemId").getAsInt());
        assertEquals(12, order.get("couponId").getAsInt());
        assertEquals(269.0, order.get("amount").getAsDouble(), 0);
        idleFor(500);
        assertFalse("no WeChat installed: not paid", user.get("vip").getAsBoolean());
        assertFalse(vip.isFinishing());

        // The backend marks the order paid before WeChat's success answer arrives; the second test
        // shows that a success answer on an unpaid order does not make the user VIP.
        VipApi.pay(user);
        weChatAnswers(0);
        waitFor(vip::isFinishing);
        assertTrue(ConstantInfo.isVip);
        assertTrue((Boolean) SPUtils.get("VIP", false));
        assertEquals(191, shadowOf(vip).getResultCode());
        // The end date is 365 days from today, the year card's length.
        assertEquals(java.time.LocalDate.now().plusDays(365).toString(), user.get("vipEndTime").getAsString());

        shadowOf(main).receiveResult(new Intent(main, UpgradeVipActivity.class), 191, null);
        Intent chapter = clickChapter();
        assertEquals(ChapterFirstActivity.class.getName(), chapter.getComponent().getClassName());
        // With VIP set, the same row now opens the chapter screen with chapter id 102 instead of
        // the offer.
        assertEquals(102, chapter.getIntExtra("id", 0));
    }

    /** Unpaid paths: Alipay's answer (not "9000"), WeChat's cancel, and WeChat's success for an order the server never got paid leave the user non-VIP and the VIP chapter shut; a coupon kept from another package is refused. */
    @Test
    public void unpaidAnswersLeaveTheUserOutsideTheGate() throws Exception {
        UpgradeVipActivity vip = offer(homeVipChapter());
        // The Alipay tap places an order with payType 1, and under test the pay comes back
        // unsuccessful.
        click(vip.findViewById(R.id.stv_alipy));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(1, orders().get(0).getAsJsonObject().get("payType").getAsInt());
        assertFalse(orders().get(0).getAsJsonObject().get("paid").getAsBoolean());

        click(vip.findViewById(R.id.stv_weChat));
        // The WeChat tap adds a second order, so there are 2 in all.
        waitFor(() -> orders().size() == 2);
        // A cancel answer leaves the screen open.
        weChatAnswers(-2);
        idleFor(500);
        assertFalse(vip.isFinishing());
        // A success answer closes the screen, yet the backend never got this order paid, so the
        // user stays non-VIP.
        weChatAnswers(0);
        waitFor(vip::isFinishing);
        assertFalse(ConstantInfo.isVip);
        assertFalse(user.get("vip").getAsBoolean());
        shadowOf(main).receiveResult(new Intent(main, UpgradeVipActivity.class), 191, null);
        Intent again = clickChapter();
        // The gate still holds: the VIP row opens the offer again.
        assertEquals(UpgradeVipActivity.class.getName(), again.getComponent().getClassName());

        UpgradeVipActivity second = offer(again);
        waitFor(() -> second.findViewById(R.id.srl_select_coupon).getVisibility() == View.VISIBLE);
        pickPackage(second, 2, 2);
        click(second.findViewById(R.id.srl_select_coupon));
        click(row(rv(second, R.id.rv_vip_coupon), 1).findViewById(R.id.rl_click_select));
        click(second.findViewById(R.id.stv_confirm));
        // The year card's coupon is still confirmed when the month card, which has 1 coupon, is
        // picked.
        pickPackage(second, 0, 1);
        click(second.findViewById(R.id.stv_weChat));
        waitFor(() -> "优惠券不可用".equals(toast()));
        // The coupon is refused before any order is placed, so the count stays at 2.
        assertEquals(2, orders().size());
    }
}
