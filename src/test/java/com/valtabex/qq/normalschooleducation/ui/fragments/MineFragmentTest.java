/*
 * Checks the Mine tab of MainActivity. openMineTab builds and sets up the activity, waits for the
 * home tab's app config, switches tabs and waits until the profile name is filled.
 * profileBadgeVipPanelAndRows keeps one ActivityController so that pause().resume() makes the tab
 * pick up each change to the user record. It also checks the values the tab writes into
 * ConstantInfo and SPUtils. everyRowOpensItsScreen taps each view in a table and compares the
 * started screen. Each test edits the backend's seeded appConfig before building, which decides
 * whether rl_provide_real and tv_contract_us show.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpdateQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.ExchangeCenterActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.FeedbackActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyMessageActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyRedressWrongActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineFragmentTest extends AppTestBase {

    /**
     * Takes the controller from the caller so a test can pause and resume the same activity
     * afterwards.
     */
    private MainActivity openMineTab(ActivityController<MainActivity> controller) throws Exception {
        MainActivity main = controller.setup().get();
        waitFor(() -> ConstantInfo.isProvideReal || ConstantInfo.isServiceOpen); // the home tab's app config has landed
        click(main.findViewById(R.id.rb_mine));
        TextView name = main.findViewById(R.id.tv_name);
        // A non-empty name marks the profile as loaded. The later reads of id, badge and panels
        // depend on it.
        waitFor(() -> name.getText().length() > 0);
        return main;
    }

    /** The profile on resume: name, id, badge ordinary → VIP with its panel and end date → partner; rows by the two flags. */
    @Test
    public void profileBadgeVipPanelAndRows() throws Exception {
        JsonObject user = loginAs("13800000001");
        // Set before the activity is built, so the first config fetch sees it. With
        // uploadExampaperOpen false, rl_provide_real is expected hidden and tv_contract_us shown.
        backend.seed.getAsJsonObject("home").getAsJsonObject("appConfig").addProperty("uploadExampaperOpen", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = openMineTab(controller);
        assertEquals("用户0001", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(user.get("id").getAsString(), ((TextView) main.findViewById(R.id.tv_number_id)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_id);
        assertEquals("普通用户", badge.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_have_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_provide_real).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_contract_us).getVisibility());

        // The VIP fields only show after the next profile fetch, which the resume below brings
        // about.
        user.addProperty("vip", true);
        user.addProperty("vipEndTime", "2030-12-31");
        controller.pause().resume();
        waitFor(() -> "VIP用户".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_have_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_open_vip).getVisibility());
        // The end date comes from vipEndTime with a fixed suffix appended.
        assertEquals("2030-12-31到期", ((TextView) main.findViewById(R.id.tv_end_time)).getText().toString());
        // Besides the views, the VIP state is written to ConstantInfo.isVip, to the VIP stored
        // preference and to the cached JSON in ConstantInfo.hcJson.
        assertTrue(ConstantInfo.isVip);
        assertTrue((boolean) SPUtils.get("VIP", false));
        assertTrue(ConstantInfo.hcJson.contains("2030-12-31"));

        // agent is set on top of vip: the badge changes to partner while the VIP panel stays
        // visible.
        user.addProperty("agent", true);
        controller.pause().resume();
        waitFor(() -> "合伙人".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_have_open_vip).getVisibility());
    }

    /** Every row of the tab opens its screen (the search button with isSearch). */
    @Test
    public void everyRowOpensItsScreen() throws Exception {
        loginAs("13800000002");
        // With serviceOpen false, the two rows flip compared with the previous test:
        // rl_provide_real shows and tv_contract_us hides.
        backend.seed.getAsJsonObject("home").getAsJsonObject("appConfig").addProperty("serviceOpen", false);
        MainActivity main = openMineTab(Robolectric.buildActivity(MainActivity.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_provide_real).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_contract_us).getVisibility());
        // Pairs of a view id and the screen it must start. The two VIP buttons share one target,
        // and so do the two share entries.
        Object[][] rows = {
                {R.id.rl_click_person, PersonalInfoActivity.class}, {R.id.iv_picture, FirstSearchActivity.class},
                {R.id.iv_message, MyMessageActivity.class}, {R.id.tv_open_vip, UpgradeVipActivity.class},
                {R.id.tv_continue_vip, UpgradeVipActivity.class}, {R.id.tv_contract_us, CustomerServiceActivity.class},
                {R.id.iv_ewm, MySpreadCodeActivity.class}, {R.id.tv_share_app, MySpreadCodeActivity.class},
                {R.id.tv_my_order, MallOrderListActivity.class}, {R.id.tv_my_course, MyCourseActivity.class},
                {R.id.tv_my_coupon, MyCouponActivity.class}, {R.id.tv_my_notes, MyNotesActivity.class},
                {R.id.tv_my_wrong, MyRedressWrongActivity.class}, {R.id.tv_my_special, MySpecialQuestionActivity.class},
                {R.id.tv_exchange_center, ExchangeCenterActivity.class}, {R.id.tv_send_vip, UpdateQuestionActivity.class},
                {R.id.tv_feedback, FeedbackActivity.class}, {R.id.tv_system_set, SystemSetActivity.class}};
        for (Object[] row : rows) {
            // Rows are tapped in table order on the same activity, and started is read right after
            // each tap.
            click(main.findViewById((int) row[0]));
            Intent intent = started(main);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // The picture button must open search in search mode.
            if (row[1] == FirstSearchActivity.class) assertTrue(intent.getBooleanExtra("isSearch", false));
        }
    }
}
