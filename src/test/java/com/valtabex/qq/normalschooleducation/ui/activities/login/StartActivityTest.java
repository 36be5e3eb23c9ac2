/*
 * Drives the launcher's splash screen through the paths it can take: first-run privacy consent, a
 * stored login that leads to the start-up advert, to the main screen or to onboarding, and a stale
 * token that sends the user back to the login choice. Each test first sets up the fake backend and
 * the stored login. It then launches StartActivity and inspects the next Intent it started. The
 * private next helper waits for that Intent because the splash decides only after a delay and a
 * server reply.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class StartActivityTest extends AppTestBase {

    /** First start from the launcher: the privacy dialog; agreeing stores it and, with no login, opens the login choice. */
    @Test
    public void privacyConsentThenLoginChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch Intent the way a launcher would proves StartActivity is the entry
        // point, and the same Intent is then used to start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = launch(StartActivity.class, launch);
        // Advancing the looper clock lets the dialog come up before its agree view is looked up.
        idleFor(300);
        View agree = start.findViewById(R.id.tv_know);
        assertNotNull("privacy dialog shown", agree);
        click(agree);
        idleFor(300);
        // The consent is read back from SPUtils under "private", with a default of false, so a
        // missing entry fails the test.
        assertTrue((boolean) SPUtils.get("private", false));
        assertEquals(LoginSelectActivity.class.getName(), started(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** A stored login with exam information: the splash asks the server and shows the start-up advert. */
    @Test
    public void storedLoginShowsTheAdvert() throws Exception {
        loginAs("13800000001");
        Intent next = next(launch(StartActivity.class));
        assertEquals(AdvertiseActivity.class.getName(), next.getComponent().getClassName());
        // The advert travels as a Serializable extra; linkTo 3 is expected to lead to an article,
        // which the click below opens as NewsDetailActivity.
        AdvertiseEntity ad = (AdvertiseEntity) next.getSerializableExtra("advertiseEntity");
        assertEquals("教资备考指南", ad.getTitle());
        assertEquals(3, ad.getLinkTo());
        AdvertiseActivity advert = launch(AdvertiseActivity.class, next);
        click(advert.findViewById(R.id.iv_advertise));
        NewsDetailActivity article = launch(NewsDetailActivity.class, started(advert));
        TextView title = article.findViewById(R.id.tv_title_one);
        // The article title arrives from the server asynchronously, so it is polled rather than
        // asserted once.
        waitFor(() -> "教师招聘笔试如何备考".equals(title.getText().toString()));
    }

    /** With no start-up advert the splash goes on to the main screen; without exam information to onboarding. */
    @Test
    public void storedLoginWithoutAdvertOrExamInfo() throws Exception {
        // Dropping the seeded entry from the backend's login adverts list leaves the splash with
        // no advert to show.
        backend.list("login", "adverts").remove(0);
        loginAs("13800000001");
        assertEquals(MainActivity.class.getName(), next(launch(StartActivity.class)).getComponent().getClassName());
        // A second user whose isSetSubject is false has no exam information, which sends the
        // splash to the first onboarding page instead of MainActivity.
        loginAs("13800000002").addProperty("isSetSubject", false);
        assertEquals(WelcomePageOneActivity.class.getName(), next(launch(StartActivity.class)).getComponent().getClassName());
    }

    /** A token the server no longer knows: code 8007 clears it and opens the login choice. */
    @Test
    public void expiredSessionOpensLoginChoice() throws Exception {
        loginAs("13800000001");
        // Emptying the backend's token set makes the stored token unknown to the server.
        backend.tokens.clear();
        Intent next = next(launch(StartActivity.class));
        assertEquals(LoginSelectActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes the check fail if the whichIntent extra is missing.
        assertEquals(1, next.getIntExtra("whichIntent", 0));
        assertEquals("", ConstantInfo.user_token);
        // Reading with a default of "x" tells a blanked token apart from a missing key.
        assertEquals("", SPUtils.get("token", "x"));
    }

    /**
     * Returns the splash's next navigation. A short idle lets its delayed work run, then the
     * shadow is polled until an Activity start is recorded, and that Intent is handed back through
     * started.
     */
    private static Intent next(StartActivity start) throws InterruptedException {
        idleFor(300);
        waitFor(() -> Shadows.shadowOf(start).peekNextStartedActivity() != null);
        return started(start);
    }
}
