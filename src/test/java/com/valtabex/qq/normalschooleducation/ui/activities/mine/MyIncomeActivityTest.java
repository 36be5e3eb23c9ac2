/*
 * Checks the income screen. The balance and total reward load along with a first page of ten
 * income records, a scroll to the end loads the one remaining record, and a further scroll only
 * reports the end. The withdrawal tab reuses the same RecyclerView for its records, and the
 * withdraw button opens the withdrawal screen.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;

import org.junit.Test;

public class MyIncomeActivityTest extends AppTestBase {

    /**
     * Reads the amount text of a row that is already laid out.
     */
    private static String money(RecyclerView list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.tv_detail_money)).getText().toString();
    }

    /** Wallet, income records paged to the end, the withdrawal records, the way to withdraw. */
    @Test
    public void walletIncomePagesAndWithdrawals() throws Exception {
        loginAs("13800000111");
        MyIncomeActivity a = launch(MyIncomeActivity.class);
        TextView balance = a.findViewById(R.id.tv_balance);
        RecyclerView list = a.findViewById(R.id.rv_income_detail);
        waitFor(() -> balance.getText().length() > 0 && list.getAdapter().getItemCount() == 10);
        assertEquals("128", balance.getText().toString());
        assertEquals("累计收益：268元", ((TextView) a.findViewById(R.id.tv_total_reward)).getText().toString());
        assertEquals("+30", money(list, 0));
        // A scroll far past the content reaches the bottom and triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        // With all eleven records shown, scrolling again only reports that there is no more data.
        assertEquals("没有更多数据了！", toast());

        click(a.findViewById(R.id.tv_withdraw_tab));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The second withdrawal is read from the adapter's data instead of a row view, which need
        // not be laid out.
        IncomeDetailEntity.ListBean last = (IncomeDetailEntity.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1);
        assertEquals("-40", last.getMoney());
        assertEquals("提现到微信", last.getTitle());
        click(a.findViewById(R.id.stv_withdraw));
        assertEquals(WithdrawActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
