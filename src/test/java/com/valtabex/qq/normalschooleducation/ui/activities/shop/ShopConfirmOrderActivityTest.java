/*
 * Tests the shop confirm order screen. confirm() reaches it as a user does, from the goods detail
 * buy button; addAndPickAddress() goes through the address list and form and hands the pick back
 * with receiveResult; inviteCode() types into the code dialog one KeyEvent at a time. Orders are
 * checked on the user JSON object, read through lastOrder(). One test covers coupon, invite
 * discount, an unpaid Alipay attempt, a WeChat order paid through MallApi and the success page;
 * the other covers refused codes, a missing address and a WeChat cancel.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.layer;
import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.AreaSelectUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.MallApi;

public class ShopConfirmOrderActivityTest extends AppTestBase {

    /** Goods detail's buy button as the user taps it: the confirm screen opened with the extras it passes. */
    static ShopConfirmOrderActivity confirm(int goodsId) throws Exception {
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent().putExtra("id", goodsId));
        waitFor(() -> text(goods, R.id.tv_goods_name).length() > 0);
        click(goods.findViewById(R.id.tv_buy));
        // The buy tap submits first; its success toast comes before the confirm screen is started.
        waitFor(() -> "提交成功！".equals(toast()));
        // Replays the intent the detail screen started, so the confirm screen gets exactly the
        // extras the buy button set.
        return launch(ShopConfirmOrderActivity.class, started(goods));
    }

    /** Adds an address through the address list and its form (with the area picker) and picks it for the order. */
    static void addAndPickAddress(ShopConfirmOrderActivity confirm) throws Exception {
        click(confirm.findViewById(R.id.tv_select_address));
        // Kept so the picked address can be returned with the intent that asked for it.
        Intent pick = started(confirm);
        AddressActivity list = launch(AddressActivity.class, pick);
        click(list.findViewById(R.id.stv_add_address));
        Intent add = started(list);
        AddNewAddressActivity form = launch(AddNewAddressActivity.class, add);
        ((EditText) form.findViewById(R.id.edt_input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13812345678");
        ((EditText) form.findViewById(R.id.edt_detail_address)).setText("科技园1号");
        click(form.findViewById(R.id.tv_select_area));
        // Item indexes 2, 1 and 2 across the three picker dialogs give the area asserted next.
        for (int item : new int[] {2, 1, 2}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            idle();
        }
        assertEquals("广东省深圳市南山区", text(form, R.id.tv_select_area));
        click(form.findViewById(R.id.stv_save));
        waitFor(form::isFinishing);
        assertEquals("保存成功！", toast());
        // The form was launched separately, so its result is passed to the list by hand before the
        // list can show the new row.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), null);
        waitFor(() -> row(list.findViewById(R.id.rv_address_list), 0) != null);
        click(row(list.findViewById(R.id.rv_address_list), 0));
        // Tapping a row in pick mode finishes the list, whose result code and intent then go to
        // the confirm screen.
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    public static JsonObject lastOrder(JsonObject user) {
        JsonArray orders = user.getAsJsonArray("orders");
        // With no orders member getAsJsonArray gives null, so this is only called once an order
        // exists.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static void inviteCode(ShopConfirmOrderActivity confirm, String keys) {
        click(confirm.findViewById(R.id.edt_invite_code));
        EditText code = layer(confirm).findViewById(R.id.edt_input_code);
        for (char c : keys.toCharArray()) {
            // Each char becomes KEYCODE_ plus its upper-case form, so 1 gives KEYCODE_1 and a
            // gives KEYCODE_A; sending keys instead of setText lets the field's own input rules
            // apply.
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c))));
        }
        click(layer(confirm).findViewById(R.id.stv_confirm));
    }

    /** Buying a book: address added and picked, coupon, invite code, Alipay leaves it unpaid; the test's own payment shows the success page; the next order has the address and not the coupon. */
    @Test
    public void buyGoodsUnpaidUntilPaid() throws Exception {
        JsonObject me = loginAs("13800000001");
        // A second user whose id serves as a valid invite code that is not the buyer's own.
        JsonObject promoter = backend.newUser("13900000002", "123456");
        ShopConfirmOrderActivity confirm = confirm(103);
        assertEquals("确认订单", text(confirm, R.id.tv_title));
        assertEquals("教育知识与能力教材", text(confirm, R.id.tv_goods_name));
        assertEquals("平装版", text(confirm, R.id.tv_goods_gg));
        // The price before any discount shows as a double, 45.0.
        assertEquals("￥45.0", text(confirm, R.id.tv_need_pay));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_select_address).getVisibility());

        addAndPickAddress(confirm);
        assertEquals("收货人：张三", text(confirm, R.id.tv_address_name));
        assertEquals("广东省深圳市南山区科技园1号", text(confirm, R.id.tv_address_content));

        click(confirm.findViewById(R.id.rl_coupon));
        click(row(layer(confirm).findViewById(R.id.rv_vip_coupon), 1).findViewById(R.id.rl_click_select));
        click(layer(confirm).findViewById(R.id.stv_confirm));
        // 45 − 30 = 15 to pay, now shown without a decimal.
        assertEquals("课程满减券  30.0元", text(confirm, R.id.tv_coupon));
        assertEquals("￥15", text(confirm, R.id.tv_need_pay));

        inviteCode(confirm, promoter.get("id").getAsString());
        // The invite code takes 15 down to 10, set once the server has checked the code.
        waitFor(() -> "￥10".equals(text(confirm, R.id.tv_need_pay)));
        assertEquals(promoter.get("id").getAsString(), text(confirm, R.id.edt_invite_code));
        // Confirming the same coupon again takes its money off only once.
        click(confirm.findViewById(R.id.rl_coupon));
        click(layer(confirm).findViewById(R.id.stv_confirm));
        assertEquals("￥10", text(confirm, R.id.tv_need_pay));

        click(confirm.findViewById(R.id.rl_alipy));
        click(confirm.findViewById(R.id.tv_buy));
        // Alipay ends with the failure toast here, yet the order is already stored with status 1
        // and the 10.0 total.
        waitFor(() -> "支付失败".equals(toast()));
        JsonObject order = lastOrder(me);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(10.0, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("广东省深圳市南山区科技园1号", order.get("address").getAsString());
        // A failed payment leaves the confirm screen open.
        assertTrue(!confirm.isFinishing());

        click(confirm.findViewById(R.id.rl_wechat));
        click(confirm.findViewById(R.id.tv_buy));
        // Buying again with WeChat gives the last order a new id while the array still holds one
        // entry, so the unpaid order is replaced, not added to.
        waitFor(() -> lastOrder(me).get("id").getAsInt() != order.get("id").getAsInt());
        assertEquals(1, me.getAsJsonArray("orders").size());
        // The test pays the order on the backend itself, then posts the WeChat success event the
        // screen reacts to.
        MallApi.pay(backend, lastOrder(me).get("id").getAsInt());
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_SUCCESS, 0));
        idle();
        Intent success = started(confirm);
        assertEquals(ShopBuySuccessActivity.class.getName(), success.getComponent().getClassName());
        // Success starts ShopBuySuccessActivity and finishes the confirm screen.
        assertTrue(confirm.isFinishing());
        ShopBuySuccessActivity done = launch(ShopBuySuccessActivity.class, success);
        assertEquals("我们会尽快为您发货", text(done, R.id.tv_tips));
        click(done.findViewById(R.id.stv_look_order));
        assertEquals(MallOrderListActivity.class.getName(), started(done).getComponent().getClassName());

        ShopConfirmOrderActivity next = confirm(103);
        // The next order comes filled with the address saved above.
        assertEquals("广东省深圳市南山区科技园1号", text(next, R.id.tv_address_content));
        click(next.findViewById(R.id.rl_coupon));
        // One coupon is left in the list after the paid order.
        assertEquals("the paid order used its coupon", 1, ((RecyclerView) layer(next).findViewById(R.id.rv_vip_coupon)).getAdapter().getItemCount());
    }

    /** Invite code: empty, letters and a 19th digit refused by the field, unknown and own codes refused by the server; no address refused; WeChat cancel opens the orders. */
    @Test
    public void inviteCodeAddressAndCancel() throws Exception {
        JsonObject me = loginAs("13800000001");
        ShopConfirmOrderActivity confirm = confirm(103);
        // No keys typed: the empty code is refused before any request.
        inviteCode(confirm, "");
        assertEquals("请输入邀请码", toast());
        inviteCode(confirm, "a1b2");
        // Letters are dropped as typed, so a1b2 leaves 12, which the server then refuses.
        assertEquals("12", ((TextView) layer(confirm).findViewById(R.id.edt_input_code)).getText().toString());
        waitFor(() -> "邀请码不存在".equals(toast()));
        inviteCode(confirm, "12345678901234567890");
        // Twenty digits are cut to 18 by the field.
        assertEquals(18, ((TextView) layer(confirm).findViewById(R.id.edt_input_code)).getText().length());
        // The user's own id is refused by the server.
        inviteCode(confirm, me.get("id").getAsString());
        waitFor(() -> "不能使用自己的邀请码".equals(toast()));
        // No code was accepted, so the price stays at 45.0.
        assertEquals("￥45.0", text(confirm, R.id.tv_need_pay));

        click(confirm.findViewById(R.id.tv_buy));
        waitFor(() -> "请选择收货地址".equals(toast()));
        // Without an address no order is stored.
        assertTrue(!me.has("orders") || me.getAsJsonArray("orders").size() == 0);

        // A WeChat cancel, sent with code −2, opens the order list.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_CANCEL, -2));
        idle();
        assertEquals(MallOrderListActivity.class.getName(), started(confirm).getComponent().getClassName());
        // Clears the static area state so it does not carry into later tests.
        AreaSelectUtils.province = null;
    }
}
