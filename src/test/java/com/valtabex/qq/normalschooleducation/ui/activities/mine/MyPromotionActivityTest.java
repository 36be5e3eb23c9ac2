/*
 * Checks the promotion screen. Upgraded and not-upgraded users load into two lists, and each
 * upgraded row shows the badge for its kind. Tab clicks swap which list is visible, and a row
 * opens that user's detail, passing their id. The detail lists the user's contributions. A user
 * with no records gets a detail list with one item but no data.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;

import org.junit.Test;

public class MyPromotionActivityTest extends AppTestBase {

    /**
     * The data size is used because the item count can include a non-data row, as the last check
     * shows.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Upgraded and not-upgraded users on two tabs; a user opens their detail; "我的收益" opens the income. */
    @Test
    public void promotedUsersThenDetail() throws Exception {
        loginAs("13800000101");
        MyPromotionActivity a = launch(MyPromotionActivity.class);
        RecyclerView vip = a.findViewById(R.id.rv_have_sj), noVip = a.findViewById(R.id.rv_no_sj);
        waitFor(() -> adapter(vip).getData().size() == 2 && adapter(noVip).getData().size() == 2);
        assertEquals("赵同学", ((PromotionListEntity) adapter(noVip).getData().get(0)).getName());
        View teacher = row(vip, 1);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.tv_user_name)).getText().toString());
        // The second upgraded user shows the tv_hhr_user badge and the first one the tv_vip_user
        // badge.
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.tv_hhr_user).getVisibility());
        assertEquals(View.VISIBLE, row(vip, 0).findViewById(R.id.tv_vip_user).getVisibility());

        click(a.findViewById(R.id.ll_click_wsj));
        assertEquals(View.VISIBLE, noVip.getVisibility());
        assertEquals(View.GONE, vip.getVisibility());
        assertEquals(View.VISIBLE, row(noVip, 0).findViewById(R.id.stv_normal_user).getVisibility());
        click(a.findViewById(R.id.tv_right));
        assertEquals(MyIncomeActivity.class.getName(), started(a).getComponent().getClassName());
        // The upgraded tab is shown again before its first row is clicked.
        click(a.findViewById(R.id.ll_click_ysj));
        click(row(vip, 0));
        Intent detail = started(a);
        assertEquals(PromptDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 501 is the id of the first upgraded user.
        assertEquals(501, detail.getIntExtra("userId", 0));

        PromptDetailActivity d = launch(PromptDetailActivity.class, detail);
        RecyclerView rows = d.findViewById(R.id.rv_prompt_detail);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("开通VIP年卡", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("+12", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_detail_money)).getText().toString());
        PromptDetailActivity other = launch(PromptDetailActivity.class, new Intent().putExtra("userId", 503));
        RecyclerView none = other.findViewById(R.id.rv_prompt_detail);
        // A user with no records yields one adapter item but an empty data list.
        waitFor(() -> none.getAdapter().getItemCount() == 1);
        assertEquals(0, adapter(none).getData().size());
    }
}
