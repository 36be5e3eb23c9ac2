/*
 * Drives the onboarding screens through a login stub and list taps. Page one picks target, level
 * and subject, page two a province and page three a city. The first test follows the full path to
 * the main screen and checks the choices stored on the user record from loginAs. The second checks
 * that a target with no levels skips the level list and clears a level picked earlier.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import org.junit.Test;

public class WelcomePageOneActivityTest extends AppTestBase {

    /** Target, level, subject, then province and city: the choices are saved on the server and the main screen opens. */
    @Test
    public void onboardingSavesTheChoices() throws Exception {
        JsonObject user = loginAs("13300000001");
        // With isSetSubject false the user counts as not yet set up. The end of the test expects
        // it to be true.
        user.addProperty("isSetSubject", false);
        WelcomePageOneActivity one = launch(WelcomePageOneActivity.class);
        RecyclerView targets = one.findViewById(R.id.rv_exam_target);
        assertEquals("教师资格证", text(row(targets, 0)));
        assertEquals(3, targets.getAdapter().getItemCount());
        // Picking the first target fills the level list that the next lines read.
        click(row(targets, 0));
        RecyclerView levels = one.findViewById(R.id.rv_exam_school_level);
        assertEquals("小学", text(row(levels, 1)));
        assertEquals(3, levels.getAdapter().getItemCount());
        click(row(levels, 1));
        RecyclerView subjects = one.findViewById(R.id.rv_exam_subject);
        assertEquals("教育教学知识与能力", text(row(subjects, 1)));
        click(row(subjects, 1));
        // next waits for the start of page two, because the switch comes after the choices are
        // handled rather than at once.
        Intent two = next(one);
        assertEquals(WelcomePageTwoActivity.class.getName(), two.getComponent().getClassName());
        assertTrue(one.isFinishing());

        WelcomePageTwoActivity provinces = launch(WelcomePageTwoActivity.class, two);
        RecyclerView list = provinces.findViewById(R.id.rv_exam_province);
        // In the fixture only the first province row shows the fire flag; the Jiangsu row at index
        // 2 has it hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_fire_flag).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_fire_flag).getVisibility());
        assertEquals("江苏省", text(row(list, 2)));
        click(row(list, 2));
        Intent three = started(provinces);
        // The tapped province's id rides to the city page in the provinceId extra; 32 is the id
        // the fixture gives that row.
        assertEquals(32, three.getIntExtra("provinceId", 0));

        WelcomePageThreeActivity cities = launch(WelcomePageThreeActivity.class, three);
        RecyclerView cityList = cities.findViewById(R.id.rv_exam_city);
        assertEquals("苏州市", text(row(cityList, 1)));
        assertEquals(3, cityList.getAdapter().getItemCount());
        click(row(cityList, 1));
        assertEquals(MainActivity.class.getName(), next(cities).getComponent().getClassName());
        // The saved toast and the main screen show that the choices reached the server.
        assertEquals("保存成功", toast());
        // Both the province and city pages finish, so back does not return into onboarding.
        assertTrue(cities.isFinishing() && provinces.isFinishing());
        // The stored ids are those of the rows tapped: target row 0, level row 1 and subject row 1
        // give 1, 12 and 122.
        assertEquals(1, user.get("targetId").getAsInt());
        assertEquals(12, user.get("studyPhaseId").getAsInt());
        assertEquals(122, user.get("subjectId").getAsInt());
        assertEquals("江苏省", user.get("province").getAsString());
        assertEquals("苏州市", user.get("cityName").getAsString());
        assertTrue(user.get("isSetSubject").getAsBoolean());
    }

    /** A target with no levels goes straight on to the province step, without the level picked under another target. */
    @Test
    public void targetWithoutLevelsSkipsToProvinces() throws Exception {
        loginAs("13300000001").addProperty("isSetSubject", false);
        WelcomePageOneActivity one = launch(WelcomePageOneActivity.class);
        RecyclerView targets = one.findViewById(R.id.rv_exam_target);
        click(row(targets, 0));
        // A level is picked under the first target so the test can see it dropped after the
        // switch.
        click(row(one.findViewById(R.id.rv_exam_school_level), 1));
        View target = row(targets, 2);
        assertEquals("特岗教师", text(target));
        // The third target has no levels, so one tap is enough to move on.
        click(target);
        assertEquals(WelcomePageTwoActivity.class.getName(), next(one).getComponent().getClassName());
        assertEquals(View.GONE, one.findViewById(R.id.ll_school_level).getVisibility());
        // The static studyPhaseId goes back to 0 instead of keeping the level picked under the
        // first target.
        assertEquals(0, ConstantInfo.studyPhaseId);
    }

    /**
     * Most rows show their name in stv_name; province rows use stv_province, which is the
     * fallback.
     */
    private static String text(View row) {
        View name = row.findViewById(R.id.stv_name);
        return ((TextView) (name != null ? name : row.findViewById(R.id.stv_province))).getText().toString();
    }

    /**
     * Waits until the activity has started another one, then reads that intent through started.
     */
    private static Intent next(Activity a) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return started(a);
    }
}
