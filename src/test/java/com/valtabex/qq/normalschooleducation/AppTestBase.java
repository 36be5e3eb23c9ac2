package com.valtabex.qq.normalschooleducation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SingleSearchQuestionActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the job tests: the backend replacement on a free port with the app's base-URL
 * setting pointed at it, ConstantInfo back at its start values, and helpers that drive screens under
 * Robolectric's paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Filled by the first call to resetConstantInfo only; every later call restores from it.
     */
    private static final Map<Field, Object> START_VALUES = new HashMap<>();
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Reset first, so the addresses set below are not overwritten with the start values.
        resetConstantInfo();
        // Screens of earlier tests are still held by AllActivitiesHolder; without this they could
        // react to this test's events.
        AllActivitiesHolder.finishAllAct();
        backend = Backend.start(0);
        ConstantInfo.BASE_URL = backend.baseUrl();
        ConstantInfo.OCR_URL = backend.baseUrl() + "ocr/general_basic";
        ConstantInfo.privacyArgumentUrl = backend.baseUrl() + "files/privacy.html";
        ConstantInfo.useArgumentUrl = backend.baseUrl() + "files/agreement.html";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** ConstantInfo's statics outlive a test in Robolectric's sandbox: put back their first values. */
    private static void resetConstantInfo() throws Exception {
        for (Field f : ConstantInfo.class.getDeclaredFields()) {
            // Only static, non-final fields: instance fields have no value to restore and finals
            // cannot be set.
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            f.setAccessible(true);
            if (!START_VALUES.containsKey(f)) {
                Object v = f.get(null);
                // Lists are copied both when captured and when restored, so a test that adds to
                // the live list never changes the stored start value.
                START_VALUES.put(f, v instanceof List ? new ArrayList<>((List<?>) v) : v);
            } else {
                Object v = START_VALUES.get(f);
                f.set(null, v instanceof List ? new ArrayList<>((List<?>) v) : v);
            }
        }
    }

    /**
     * A registered user with exam information chosen, logged in as StartActivity restores a login
     * (token, id and phone in ConstantInfo and in the preferences, privacy consent given).
     */
    protected JsonObject loginAs(String mobile) {
        JsonObject user = backend.newUser(mobile, "123456");
        user.addProperty("isSetSubject", true);
        String token = backend.login(user);
        int id = user.get("id").getAsInt();
        SPUtils.put("private", true);
        SPUtils.put("token", token);
        SPUtils.put("userId", id);
        SPUtils.put("phone", mobile);
        ConstantInfo.user_token = token;
        ConstantInfo.userId = id;
        ConstantInfo.userPhone = mobile;
        return user;
    }

    /** Runs the main looper until the condition holds (replies land from io threads); at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses the real clock, because idle() runs due tasks without moving the
        // looper's clock forward.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            idle();
            try {
                // The real sleep gives io threads time to post their replies before the next
                // idle().
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one met during the last round still passes.
        assertTrue("condition not reached in 10 s", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (delayed posts, double-click guards). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static void click(View view) {
        // 1000 ms of looper time first, so the double-click guard lets this click through after an
        // earlier one. The idle afterwards runs what the click posted.
        idleFor(1000);
        view.performClick();
        idle();
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Each call removes the intent it returns, so a second call gives the one started before
        // it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** CommonUtils' double-click guard keeps the last click time of an earlier test, whose clock ran on: back to its start value. */
    @Before
    public void resetClickGuard() throws Exception {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /** EventBus' default instance outlives a test with the screens of earlier tests still subscribed (they are never destroyed): a new one. */
    @Before
    public void resetEventBus() throws Exception {
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance null, EventBus.getDefault() builds a new bus on its next call.
        bus.set(null, null);
    }

    /**
     * The SMS code the backend sent to this phone for this type (1 register or bind, 2 login, 3 reset),
     * as the phone's owner reads it, once the app's reply has landed too.
     */
    protected String smsCode(String mobile, int type) throws InterruptedException {
        // The backend stores the code before the app has its reply. The 300 ms sleep and idle let
        // that reply land, so the screen is in its "code sent" state.
        waitFor(() -> LoginApi.smsCode(backend, mobile, type) != null);
        Thread.sleep(300);
        idle();
        return LoginApi.smsCode(backend, mobile, type);
    }

    /** The row at this adapter position of a list, scrolled to and laid out. */
    protected static View row(View listView, int position) {
        RecyclerView list = (RecyclerView) listView;
        // A RecyclerView binds only rows near the visible range: scroll there first, then wait for
        // layout to bind the holder.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A field of a screen that it fills from a reply without showing it (read to wait for that reply). */
    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a request to the backend as the logged-in app would (to set up what earlier screens store); returns the reply. */
    protected String request(String method, String pathAndQuery) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", ConstantInfo.user_token);
        // getInputStream throws IOException on an error status, so a refused request fails the
        // test here.
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Opens the first result of a word search as FirstSearchActivity does (its row's question as "searchQuestion"). */
    protected SingleSearchQuestionActivity searchResult(String word) throws java.io.IOException {
        JsonObject page = JsonParser.parseString(request("GET", "home/getSearchQuestionsPage?pageNo=1&search="
                + URLEncoder.encode(word, StandardCharsets.UTF_8))).getAsJsonObject().getAsJsonObject("data");
        // Takes the first row; an empty result list throws here.
        FirstSearchQuestionEntity.ListBean q = new Gson().fromJson(page.getAsJsonArray("list").get(0), FirstSearchQuestionEntity.ListBean.class);
        return launch(SingleSearchQuestionActivity.class, new Intent().putExtra("questionId", q.getId()).putExtra("searchQuestion", q));
    }

    /** Saves a note on the question screen; it shows there once the server has it. */
    protected static void note(SingleSearchQuestionActivity a, String text) {
        note(a.getWindow().getDecorView(), text);
    }

    /** Saves a note on a question's view (a screen or a page of one; the note dialog opens in its window). */
    protected static void note(View question, String text) {
        click(question.findViewById(R.id.ll_add_note));
        ((EditText) question.getRootView().findViewById(R.id.edt_input_note)).setText(text);
        click(question.getRootView().findViewById(R.id.stv_save));
        waitFor(() -> ((TextView) question.findViewById(R.id.tv_note_content)).getText().toString().equals(text));
    }

    /** Sends an error report from the question screen and waits for the server's thanks. */
    protected static void report(SingleSearchQuestionActivity a, String text) {
        report(a.getWindow().getDecorView(), text);
    }

    /** Sends an error report from a question's view (a screen or a page of one) and waits for the server's thanks. */
    protected static void report(View question, String text) {
        // Clears earlier toasts, so the same thanks from an earlier report cannot satisfy the wait
        // below.
        ShadowToast.reset();
        click(question.findViewById(R.id.stv_find_wrong));
        ((EditText) question.getRootView().findViewById(R.id.edt_input_content)).setText(text);
        click(question.getRootView().findViewById(R.id.stv_commit));
        waitFor(() -> "提交成功，感谢您的纠错！".equals(toast()));
    }

    /** The view of the page a ViewPager of fragments shows now. */
    protected static View currentPage(Activity activity, int pagerId) {
        androidx.viewpager.widget.ViewPager vp = activity.findViewById(pagerId);
        // Relies on the adapter's getItem returning the fragment that is shown, not a new one.
        return ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** The view of the home tab that MainActivity shows (its visible FirstPracticeFragment). */
    protected static View homeTab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valtabex.qq.normalschooleducation.ui.fragments.FirstPracticeFragment && !f.isHidden()) return f.getView();
        }
        // Null when no visible FirstPracticeFragment is attached.
        return null;
    }

    /** Drags a list up at its end inside its SmartRefreshLayout, as a user asks for more. */
    protected static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        View layout = list;
        while (!(layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) layout = (View) layout.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 400 then up at y 100: a 300 px upward drag within 100 ms.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }
}
