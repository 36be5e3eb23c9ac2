package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartActivityTest extends AppTestBase {

    /** First start from the launcher: the privacy dialog; agreeing stores it and, with no login, opens the login choice. */
    @Test
    public void privacyConsentThenLoginChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = launch(StartActivity.class, launch);
        idleFor(300);
        View agree = start.findViewById(R.id.tv_know);
        assertNotNull("privacy dialog shown", agree);
        click(agree);
        idleFor(300);
        assertTrue((boolean) SPUtils.get("private", false));
        assertEquals(LoginSelectActivity.class.getName(), started(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
