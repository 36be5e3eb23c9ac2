/*
 * Tests the mall order list end to end against the test backend. Orders are placed through the
 * HTTP routes, and paid and shipped through MallApi. Each tab of the list is then checked and
 * acted on with clicks, and the screens the list starts are launched from its intents. Afterwards
 * the logged-in user's JSON is read back to confirm what each click changed on the server. A tab
 * built before the server changed shows stale rows until a pullDown, an activity result or an
 * EventBus event reloads it, so the tests fetch the tab, trigger one of these, then waitFor the
 * row count.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.layer;
import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.text;
import static com.valtabex.qq.normalschooleducation.ui.activities.shop.ShopConfirmOrderActivityTest.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;

import java.io.IOException;

import backend.Backend;
import backend.MallApi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MallOrderListActivityTest extends AppTestBase {
    /**
     * Set by each test before tab is called, since tab reads the ViewPager and fragments of this
     * activity.
     */
    private MallOrderListActivity orders;

    /** A POST to the backend as the logged-in app sends it; answers the reply's data. */
    public static JsonElement call(Backend backend, String pathAndQuery, String json) throws IOException {
        // The token header carries ConstantInfo.user_token, so the call acts as whichever user
        // that field holds. The reply must be a JSON object, and its data member is returned; Gson
        // gives null when that member is absent.
        Request request = new Request.Builder().url(backend.baseUrl() + pathAndQuery).header("token", ConstantInfo.user_token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response, and a fresh OkHttpClient is built for each call.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** An unpaid order placed through the server's routes as the confirm screen places it (Alipay, the default address). */
    public static int order(Backend backend, JsonObject user, int itemId) throws IOException {
        // The draft's key is passed on to submitOrder, and its userAddresses is the address the
        // order is placed with.
        JsonObject draft = call(backend, "mall/confirmOrder", "{\"details\":[],\"productItemId\":" + itemId + ",\"title\":\"\"}").getAsJsonObject();
        JsonElement address = draft.get("userAddresses");
        // When userAddresses is JSON null, 0 is sent as the address id.
        call(backend, "mall/submitOrder", "{\"exchangeCode\":\"\",\"key\":\"" + draft.get("key").getAsString() + "\",\"payType\":1,\"spreadId\":0,\"userAddressId\":"
                + (address.isJsonNull() ? 0 : address.getAsJsonObject().get("id").getAsInt()) + ",\"userPreferentiaId\":0}");
        // The submit reply is not read; the new order's id is taken from lastOrder on the user
        // JSON.
        return lastOrder(user).get("id").getAsInt();
    }

    /**
     * Switches the pager and idles 100 ms so the page's fragment exists. It then picks the
     * fragment whose orderState argument equals the position, so tab(2) finds the orderState 2
     * fragment, and it returns null when none matches yet.
     */
    private RecyclerView tab(int position) throws Exception {
        ((ViewPager) orders.findViewById(R.id.vp_tab)).setCurrentItem(position);
        idleFor(100);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("orderState") == position) return f.getView().findViewById(R.id.rv_hd);
        }
        return null;
    }

    /** The user's pull-to-refresh on a tab that was made before the orders changed. */
    private static void pullDown(RecyclerView list) {
        // The drag is sent to the list's parent rather than to the RecyclerView, so that the
        // parent handles the gesture.
        View layout = (View) list.getParent();
        // A pull-down starts from the top of the list, so the list is scrolled there and idled
        // before the gesture.
        list.scrollToPosition(0);
        idle();
        long t = SystemClock.uptimeMillis();
        // Down at y 50, move to y 350, then up: a 300 px drag at one x, with every event stamped
        // with the same time.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 350, 0));
        idle();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than laid-out children, so rows off screen are
        // counted too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Searches the user's JSON orders array by id; a null result is how the test detects that a
     * cancelled order is gone.
     */
    private static JsonObject order(JsonObject user, int id) {
        for (JsonElement o : user.getAsJsonArray("orders")) if (o.getAsJsonObject().get("id").getAsInt() == id) return o.getAsJsonObject();
        return null;
    }

    /** Mine → my orders: pay an unpaid one (still unpaid), cancel one, logistics and receipt of a shipped one, evaluate it, its detail, then the after-sale tab. */
    @Test
    public void manageOrders() throws Exception {
        JsonObject me = loginAs("13800000001");
        // A default address is added first, so each order placed below gets its id instead of 0.
        call(backend, "user/addUserAddress?name=张三&phoneNumber=13812345678&detailAddress=科技园1号&defaultStatus=1&province=广东省&city=深圳市&region=南山区&id=0", "");
        // Four orders are placed: 1031 paid and shipped, 1051 paid, and 1041 and 1042 left unpaid,
        // which is why the all tab waits for 4 rows.
        int shipped = order(backend, me, 1031);
        MallApi.pay(backend, shipped);
        MallApi.ship(backend, shipped);
        MallApi.pay(backend, order(backend, me, 1051));
        int cancelled = order(backend, me, 1041);
        int unpaid = order(backend, me, 1042);

        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.tv_my_order));
        // The list is launched from the intent that MainActivity started for my orders.
        orders = launch(MallOrderListActivity.class, started(main));
        assertEquals("我的订单", text(orders, R.id.tv_title));
        RecyclerView all = tab(0);
        waitFor(() -> rows(all) == 4);
        View first = row(all, 0);
        assertEquals("未支付", text(first, R.id.tv_order_state));
        assertEquals("￥42.0", text(first, R.id.tv_real_pay));
        // Paying by Alipay from the list ends in the 支付失败 toast and leaves the order at status 1
        // on the server.
        click(first.findViewById(R.id.stv_pay));
        click(layer(orders).findViewById(R.id.rl_alipy));
        click(layer(orders).findViewById(R.id.stv_pay));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(1, order(me, unpaid).get("status").getAsInt());

        // Row 1's stv_pay_time button cancels that order: the list drops to 3 rows and the
        // cancelled order disappears from the user's orders.
        click(row(all, 1).findViewById(R.id.stv_pay_time));
        waitFor(() -> rows(all) == 3);
        assertEquals("取消订单成功！", toast());
        assertNull(order(me, cancelled));

        RecyclerView receiving = tab(2);
        waitFor(() -> rows(receiving) == 1);
        // The logistics button starts an intent carrying the shipped order's id, which is launched
        // by hand to check the carrier and the first trace line.
        click(row(receiving, 0).findViewById(R.id.stv_look_wl));
        Intent track = started(orders);
        assertEquals(shipped, track.getIntExtra("id", 0));
        LogisticsInfoActivity logistics = launch(LogisticsInfoActivity.class, track);
        waitFor(() -> text(logistics, R.id.tv_express_name).equals("物流公司：顺丰速运"));
        assertEquals("商家已发货，快件已揽收", text(row(logistics.findViewById(R.id.rv_logistics), 0), R.id.tv_content));
        // Confirming receipt empties tab 2.
        click(row(receiving, 0).findViewById(R.id.stv_confirm_get));
        waitFor(() -> rows(receiving) == 0);
        assertEquals("确认收货成功！", toast());

        RecyclerView evaluating = tab(3);
        // Tab 3 was built before the receipt, so pullDown is needed before it shows its 2 rows.
        pullDown(evaluating);
        waitFor(() -> rows(evaluating) == 2);
        assertEquals("教育知识与能力教材", text(row(evaluating, 1), R.id.tv_goods_name));
        click(row(evaluating, 1).findViewById(R.id.stv_evaluation));
        Intent rate = started(orders);
        assertEquals(shipped, rate.getIntExtra("orderId", 0));
        OrderEvaluationActivity evaluation = launch(OrderEvaluationActivity.class, rate);
        waitFor(() -> row(evaluation.findViewById(R.id.rv_evaluation), 0) != null);
        // Committing with no rating is refused with a toast; after a 4-star rating and a comment,
        // the screen finishes with result code 101.
        click(evaluation.findViewById(R.id.stv_commit));
        waitFor(() -> "请为商品打分".equals(toast()));
        View line = row(evaluation.findViewById(R.id.rv_evaluation), 0);
        ((RatingBar) line.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) line.findViewById(R.id.edt_comment)).setText("包装完好");
        click(evaluation.findViewById(R.id.stv_commit));
        waitFor(evaluation::isFinishing);
        assertEquals(101, shadowOf(evaluation).getResultCode());
        // The evaluation screen was launched apart from the list, so its result is handed to the
        // list with receiveResult, which reloads tab 3 to 1 row.
        shadowOf(orders).receiveResult(rate, 101, null);
        waitFor(() -> rows(evaluating) == 1);
        // The new comment is expected as the last entry in the comments of goods 103.
        JsonArray comments = backend.byId("mall", "goods", 103).getAsJsonArray("comments");
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("包装完好", comment.get("content").getAsString());
        assertEquals(4, comment.get("star").getAsInt());

        RecyclerView done = tab(0);
        pullDown(done);
        // rows(done) > 2 guards the row(done, 2) lookup until the reload has at least 3 rows.
        waitFor(() -> {
            return rows(done) > 2 && "已完成".equals(text(row(done, 2), R.id.tv_order_state));
        });
        click(row(done, 2));
        // The detail screen opens from the intent the row click started.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, started(orders));
        waitFor(() -> "已完成".equals(text(detail, R.id.tv_order_state)));
        assertEquals("张三", text(detail, R.id.tv_address_name));
        assertEquals("实付款：￥45.0", text(detail, R.id.tv_real_pay));
        assertEquals(1, rows(detail.findViewById(R.id.rv_goods)));

        // Status 7 is written straight into the user's JSON order, with no route. The after-sale
        // tab is then expected to list that order as 售后 once it is pulled down.
        order(me, shipped).addProperty("status", 7);
        RecyclerView afterSale = tab(4);
        pullDown(afterSale);
        waitFor(() -> rows(afterSale) == 1);
        assertEquals("售后", text(row(afterSale, 0), R.id.tv_order_state));
    }

    /** WeChat pay of an unpaid order: no WeChat, still unpaid; after the test's own payment the success event reloads it as 待发货. */
    @Test
    public void wechatPayOnlyByTheTestsOwnCall() throws Exception {
        JsonObject me = loginAs("13800000001");
        call(backend, "user/addUserAddress?name=张三&phoneNumber=13812345678&detailAddress=科技园1号&defaultStatus=1&province=广东省&city=深圳市&region=南山区&id=0", "");
        // One unpaid order; here the list is launched directly rather than through MainActivity.
        int id = order(backend, me, 1031);
        orders = launch(MallOrderListActivity.class);
        RecyclerView all = tab(0);
        waitFor(() -> rows(all) == 1);
        click(row(all, 0).findViewById(R.id.stv_pay));
        // Submitting the pay dialog without choosing Alipay is the WeChat case. After a second of
        // idling, nothing has changed: the order is still status 1 and shows 未支付, and tab 1 is
        // empty.
        click(layer(orders).findViewById(R.id.stv_pay));
        idleFor(1000);
        assertEquals(1, order(me, id).get("status").getAsInt());
        assertEquals("未支付", text(row(all, 0), R.id.tv_order_state));
        RecyclerView shipping = tab(1);
        assertEquals(0, rows(shipping));

        // Only this MallApi call pays the order. Posting WECHAT_PAY_SUCCESS on the default
        // EventBus then makes tab 1, which was fetched earlier, reload to the paid order shown as
        // 待发货 with a paymentTime set.
        MallApi.pay(backend, id);
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_SUCCESS, 0));
        waitFor(() -> rows(shipping) == 1);
        assertEquals("待发货", text(row(shipping, 0), R.id.tv_order_state));
        assertTrue(order(me, id).get("paymentTime").getAsString().length() > 0);
    }
}
