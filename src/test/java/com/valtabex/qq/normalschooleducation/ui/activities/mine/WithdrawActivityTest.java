/*
 * Tests the withdraw screen for a user whose fake-backend balance starts at 128, as the hint and
 * later checks show. The first test posts the WeChat authorization EventBus message the screen
 * reacts to and waits for the bound label. It checks the stored open id, then withdraws 50 and
 * checks the 78 left, both on the server and on MyIncomeActivity. The second test checks that the
 * server's minimum and balance refusals leave the screen open.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class WithdrawActivityTest extends AppTestBase {

    private static WithdrawActivity open() throws Exception {
        WithdrawActivity a = launch(WithdrawActivity.class);
        EditText amount = a.findViewById(R.id.edt_input_money);
        // A non-null hint is taken as the sign that the withdraw info has loaded.
        waitFor(() -> amount.getHint() != null);
        return a;
    }

    /** Bind WeChat first (its answer posted as WXEntryActivity does), then withdraw; the wallet reads it back. */
    @Test
    public void bindWechatThenWithdraw() throws Exception {
        JsonObject user = loginAs("13800000121");
        WithdrawActivity a = open();
        assertEquals("最高可提现128元", ((EditText) a.findViewById(R.id.edt_input_money)).getHint().toString());
        assertEquals("注：提现最低金额为¥10", ((TextView) a.findViewById(R.id.tv_min_withdraw_money)).getText().toString());
        click(a.findViewById(R.id.stv_confirm_withdraw));
        // Before any binding, the withdraw is refused, and the toast is checked without a wait.
        assertEquals("微信授权以后才能提现哦！", toast());

        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, "auth-code-7"));
        TextView bound = a.findViewById(R.id.tv_bind_name);
        waitFor(() -> "已绑定".equals(bound.getText().toString()));
        assertEquals("绑定成功！", toast());
        // The stored open id is the posted auth code with a prefix added.
        assertEquals("wx-auth-code-7", user.get("appOpenId").getAsString());
        click(a.findViewById(R.id.srl_withdraw_bind));
        assertEquals("您已经绑定过微信，可以直接提现！", toast());

        click(a.findViewById(R.id.stv_confirm_withdraw));
        assertEquals("请先输入提现金额！", toast());
        click(a.findViewById(R.id.tv_all_withdraw));
        assertEquals("128", ((EditText) a.findViewById(R.id.edt_input_money)).getText().toString());
        ((EditText) a.findViewById(R.id.edt_input_money)).setText("50");
        click(a.findViewById(R.id.stv_confirm_withdraw));
        waitFor(a::isFinishing);
        assertEquals("提现成功！", toast());
        // 128 minus 50 leaves 78, read from the record and then from the income screen.
        assertEquals(78, user.get("balance").getAsInt());

        MyIncomeActivity income = launch(MyIncomeActivity.class);
        TextView balance = income.findViewById(R.id.tv_balance);
        waitFor(() -> "78".equals(balance.getText().toString()));
    }

    /** The server's rules: not below the minimum, not above the balance; the screen stays. */
    @Test
    public void belowMinimumAndAboveBalance() throws Exception {
        JsonObject user = loginAs("13800000122");
        user.addProperty("appOpenId", "wx-1");
        WithdrawActivity a = open();
        EditText amount = a.findViewById(R.id.edt_input_money);
        // Both amounts are awaited as server answers: 5 is under the minimum of 10, and 129 is one
        // above the 128 balance.
        amount.setText("5");
        click(a.findViewById(R.id.stv_confirm_withdraw));
        waitFor(() -> "提现金额不能低于10元".equals(toast()));
        amount.setText("129");
        click(a.findViewById(R.id.stv_confirm_withdraw));
        waitFor(() -> "可提现余额不足".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(128, user.get("balance").getAsInt());
    }
}
