/*
 * Checks the customer-service screen: once server data has loaded, it lists three help entries and
 * shows the official account, and the copy button puts that account on the system clipboard.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class CustomerServiceActivityTest extends AppTestBase {

    /** The help list and the official WeChat id, which the copy button puts on the clipboard. */
    @Test
    public void helpListAndOfficialWechat() throws Exception {
        loginAs("13800000131");
        CustomerServiceActivity a = launch(CustomerServiceActivity.class);
        RecyclerView help = a.findViewById(R.id.rv_help_center);
        TextView account = a.findViewById(R.id.tv_wx_account);
        // The help list and the account arrive asynchronously, so the wait covers both before
        // anything is asserted.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) help.getAdapter()).getData().size() == 3 && account.getText().length() > 0);
        assertEquals("如何开通VIP会员？", ((TextView) row(help, 0).findViewById(R.id.tv_help_title)).getText().toString());
        assertEquals("jiaozi_kefu01", account.getText().toString());
        click(a.findViewById(R.id.stv_copy));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the first item of the primary clip and must match the
        // displayed account.
        assertEquals("jiaozi_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(a.findViewById(R.id.tv_know));
    }
}
