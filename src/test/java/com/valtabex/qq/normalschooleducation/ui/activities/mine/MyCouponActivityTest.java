/*
 * Checks the coupon screen's three status lists. Each tab label gets its count once the data is
 * in, and the unused list shows type, validity and condition text. Tapping a tab shows its list
 * and hides the previous one.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class MyCouponActivityTest extends AppTestBase {

    /**
     * Reads a TextView in the row that the layout manager has at that adapter position; the row
     * must be laid out, or findViewByPosition returns null.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    /** The three lists by status, their counts on the tabs, and the tabs switching lists. */
    @Test
    public void unusedUsedAndExpiredCoupons() throws Exception {
        loginAs("13800000041");
        MyCouponActivity a = launch(MyCouponActivity.class);
        TextView unused = a.findViewById(R.id.tv_wsy), expired = a.findViewById(R.id.tv_ygq), used = a.findViewById(R.id.tv_ysy);
        // Each tab label gains a bracketed count once its list has loaded, so an opening bracket
        // in all three means every request has answered.
        waitFor(() -> unused.getText().toString().contains("(") && expired.getText().toString().contains("(")
                && used.getText().toString().contains("("));
        assertEquals("未使用(2)", unused.getText().toString());
        assertEquals("已使用(1)", used.getText().toString());
        assertEquals("已过期(2)", expired.getText().toString());
        RecyclerView noUse = a.findViewById(R.id.rv_no_use), overdue = a.findViewById(R.id.rv_overdue);
        assertEquals("新人专享券", text(noUse, 0, R.id.tv_coupon_type));
        assertEquals("长期有效", text(noUse, 0, R.id.tv_use_time));
        assertEquals("满199元可用", text(noUse, 1, R.id.tv_use_condition));

        click(a.findViewById(R.id.ll_click_ygq));
        assertEquals(View.VISIBLE, overdue.getVisibility());
        assertEquals(View.GONE, noUse.getVisibility());
        // The overdue list was hidden until now, so its rows are laid out only after the looper
        // runs.
        idle();
        assertEquals("有效期至：2024-02-29", text(overdue, 0, R.id.tv_use_time));
        click(a.findViewById(R.id.ll_click_ysy));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_have_use).getVisibility());
        assertEquals(View.GONE, overdue.getVisibility());
    }
}
