/*
 * Drives MainActivity under Robolectric against the fake backend. The tests cover its bottom tabs,
 * exit on a double back press, and its socket connection. Each test logs in a fresh phone number
 * before launching and uses the base class's looper helpers to wait for server replies.
 */
package com.valtabex.qq.normalschooleducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.fragments.FirstPracticeFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.MineFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.MyCourseFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.ShopFragment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Inherits a per-test backend and the reset of ConstantInfo, EventBus and the click guard.
 */
public class MainActivityTest extends AppTestBase {

    /** The fragment the container shows. */
    private static Fragment shown(MainActivity main) {
        // Pending fragment transactions run first, so a tab just clicked is reflected.
        idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The last fragment that is not hidden is returned; with a single shown fragment, that
            // is the one.
            if (!f.isHidden()) shown = f;
        }
        return shown;
    }

    /** The tabs switch fragments (each kept once made); the course tab shows only for a user with courses. */
    @Test
    public void tabsSwitchFragmentsAndTheCourseTabNeedsCourses() throws Exception {
        loginAs("13800000070");
        MainActivity none = launch(MainActivity.class);
        // The presenter fills this list from a reply. Waiting on it makes the visibility check run
        // after that reply rather than before.
        waitFor(() -> field(field(none, "mMallPresenter"), "mCourseList") != null);
        assertEquals(View.GONE, none.findViewById(R.id.rb_my_course).getVisibility());

        JsonObject user = loginAs("13800000071");
        JsonArray courses = new JsonArray();
        courses.add(101);
        // The second user owns a course before MainActivity starts, so the course tab should
        // appear.
        user.add("owned", courses);
        MainActivity main = launch(MainActivity.class);
        View course = main.findViewById(R.id.rb_my_course);
        waitFor(() -> course.getVisibility() == View.VISIBLE);
        // Kept so the final check can prove the home tab reuses the same fragment instance.
        Fragment home = shown(main);
        assertTrue(home instanceof FirstPracticeFragment);
        click(main.findViewById(R.id.rb_shop));
        assertTrue(shown(main) instanceof ShopFragment);
        click(course);
        assertTrue(shown(main) instanceof MyCourseFragment);
        click(main.findViewById(R.id.rb_mine));
        assertTrue(shown(main) instanceof MineFragment);
        click(main.findViewById(R.id.rb_home_practice));
        assertSame(home, shown(main));
    }

    /** A second back press within 1.5 s closes every open activity; a slower one only warns again. */
    @Test
    public void doubleBackWithinOneAndAHalfSecondsClosesAll() throws Exception {
        loginAs("13800000072");
        MainActivity main = launch(MainActivity.class);
        // A second instance shows whether the final back press closes activities other than the
        // pressed one.
        MainActivity other = launch(MainActivity.class);
        main.onBackPressed();
        assertEquals("再次点击退出", toast());
        // A real 1.6 s pause, past the 1.5 s window, so the next press counts as a first press
        // again.
        Thread.sleep(1600);
        main.onBackPressed();
        // Two toasts in all means the slow press warned again instead of closing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes within the window of the previous one, so both instances must finish.
        main.onBackPressed();
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    /** The socket connects to the configured address when the screen starts and closes when it is destroyed; with nothing listening the screen runs on. */
    @Test
    public void socketConnectsWithTheScreenAndClosesWithIt() throws Exception {
        loginAs("13800000073");
        // Listens on loopback with a backlog of 1. The 5 s timeout fails the test if the app never
        // connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            // Set before the screen is built so that it connects to this port.
            ConstantInfo.SOCKET_PORT = server.getLocalPort();
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            // accept() returns once the activity has connected during setup().
            try (Socket client = server.accept()) {
                client.setSoTimeout(5000);
                screen.destroy();
                // A read of -1 is end of stream, meaning the activity closed its side on destroy.
                // A timeout throws instead.
                assertEquals(-1, client.getInputStream().read());
            }
        }
        // The server is closed by now, so this launch finds nothing listening. 500 ms of looper
        // time lets the failed connection surface before checking that the screen did not finish.
        MainActivity main = launch(MainActivity.class);
        idleFor(500);
        assertFalse(main.isFinishing());
    }
}
