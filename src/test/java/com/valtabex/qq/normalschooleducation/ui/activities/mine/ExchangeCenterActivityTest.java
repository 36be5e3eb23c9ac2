/*
 * Exercises redeeming activation codes. The private redeem helper opens ExchangeCenterActivity,
 * types a code and presses confirm. Each test then watches whether the screen finishes and which
 * toast appears. A successful code closes the screen and is recorded on the user's server record,
 * while an empty, unknown or already used code keeps the screen open with its message.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class ExchangeCenterActivityTest extends AppTestBase {

    /**
     * Returns the launched screen without waiting, so callers choose whether to wait for it to
     * finish or for a toast; the empty code's toast is checked at once, while server answers are
     * waited for.
     */
    private static ExchangeCenterActivity redeem(String code) {
        ExchangeCenterActivity a = launch(ExchangeCenterActivity.class);
        ((EditText) a.findViewById(R.id.edt_input_code)).setText(code);
        click(a.findViewById(R.id.stv_confirm));
        return a;
    }

    /** Two codes redeemed (the screen closes with "兑换成功！"), then the history lists both, newest first. */
    @Test
    public void redeemCodesThenHistory() throws Exception {
        loginAs("13800000081");
        ExchangeCenterActivity a = redeem("JH2024A8");
        waitFor(a::isFinishing);
        assertEquals("兑换成功！", toast());
        // The second code is typed in lower case and must still be accepted.
        ExchangeCenterActivity b = redeem("jh2024b6");
        waitFor(b::isFinishing);
        // The record screen is only checked as a started Intent here; the test launches its own
        // instance below.
        click(b.findViewById(R.id.tv_right));
        assertEquals(ExchangeRecordActivity.class.getName(), started(b).getComponent().getClassName());

        ExchangeRecordActivity record = launch(ExchangeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rv_exchange_record);
        waitFor(() -> list.getChildCount() == 2);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_exchange_title);
        // Row 0 holds the code redeemed last, because the history lists newest first.
        assertEquals("《综合素质》精讲课激活码", first.getText().toString());
    }

    /** Empty, unknown and already used codes are refused with their messages and the screen stays. */
    @Test
    public void emptyUnknownAndUsedCodes() throws Exception {
        JsonObject user = loginAs("13800000082");
        ExchangeCenterActivity a = redeem("");
        assertEquals("请输入激活码！", toast());
        a = redeem("NOPE0000");
        waitFor(() -> "激活码不存在".equals(toast()));
        assertFalse(a.isFinishing());
        ExchangeCenterActivity first = redeem("JH2024A8");
        waitFor(first::isFinishing);
        a = redeem("JH2024A8");
        waitFor(() -> "该激活码已被使用".equals(toast()));
        assertFalse(a.isFinishing());
        // Only the first successful redemption is stored; the refused attempts add nothing to the
        // user's exchanges.
        assertEquals(1, user.getAsJsonArray("exchanges").size());
    }
}
