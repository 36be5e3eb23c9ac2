/*
 * Acts as a manual launcher inside Robolectric. It starts a fake server and may seed a logged-in
 * session in ConstantInfo and the preferences. It then drives one activity through its lifecycle
 * and runs the main looper for a set time. Finally it prints the view tree and saves a screenshot.
 * The tree dump and the bitmap are both taken from the same decor view after the looper has
 * settled, so they show the same moment.
 */
package com.valtabex.qq.normalschooleducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app" (not part of the normal test run: the name does not match Surefire's pattern):
 *   mvn -B -q test -Dtest=AppLauncher [-Dapp.activity=…MainActivity] [-Dapp.user=13800000000] [-Dapp.seconds=2]
 * Starts the backend replacement on a free port, points the app at it, starts the manifest's
 * launcher activity (or -Dapp.activity), prints the view tree and writes target/app.png. With
 * -Dapp.user the app starts with that user signed in and onboarded, as a previous run leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Port 0 lets the backend pick a free port. Every URL the app reads from ConstantInfo is
        // pointed at it before any activity is built.
        Backend backend = Backend.start(0);
        ConstantInfo.BASE_URL = backend.baseUrl();
        ConstantInfo.OCR_URL = backend.baseUrl() + "ocr/general_basic";
        ConstantInfo.privacyArgumentUrl = backend.baseUrl() + "files/privacy.html";
        ConstantInfo.useArgumentUrl = backend.baseUrl() + "files/agreement.html";
        Application app = RuntimeEnvironment.getApplication();
        String phone = System.getProperty("app.user");
        if (phone != null && !phone.isEmpty()) {
            // These properties mark the user as onboarded, with study target, phase, subject and
            // region already chosen.
            JsonObject user = backend.newUser(phone, "123456");
            user.addProperty("isSetSubject", true);
            user.addProperty("targetId", 1);
            user.addProperty("studyPhaseId", 13);
            user.addProperty("subjectId", 131);
            user.addProperty("province", "北京市");
            user.addProperty("cityName", "北京市");
            // The session is kept in ConstantInfo for the running process and in the preferences
            // under the keys the app reads back. Both places must be filled for the app to see a
            // stored login.
            ConstantInfo.user_token = backend.login(user);
            ConstantInfo.userId = user.get("id").getAsInt();
            ConstantInfo.userPhone = phone;
            SPUtils.put("private", true);
            SPUtils.put("token", ConstantInfo.user_token);
            SPUtils.put("userId", ConstantInfo.userId);
            SPUtils.put("phone", phone);
        }
        // The manifest's launcher intent supplies the default activity class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("app.activity");
        if (name == null || name.isEmpty()) {
            name = intent.getComponent().getClassName();
        } else {
            // A named activity gets a fresh MAIN intent aimed at that class instead of the
            // launcher one.
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        }
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Each step advances the looper clock 100 ms, so app.seconds=2 gives 20 steps. The 20 ms
        // real sleep gives background threads time to post their replies between steps.
        for (long i = Long.getLong("app.seconds", 2) * 10; i > 0; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Started:     " + name + " (finishing=" + activity.isFinishing() + ")");
        dump(activity.getWindow().getDecorView(), "");
        View decor = activity.getWindow().getDecorView();
        // With NATIVE graphics mode, draw() paints real pixels into this bitmap, sized to the
        // laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Maven sets basedir to the project directory; elsewhere the path is relative to the
        // working directory. The target folder must already exist.
        File png = new File(System.getProperty("basedir", "."), "target/app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:  " + png.getCanonicalPath());
        // Stopped only after the screenshot, so requests made while the screen ran still had a
        // server.
        backend.stop();
    }

    private static void dump(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, make getResourceEntryName
                // throw, so they print as hex instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        // Subclasses such as Button and EditText also print their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getWidth() + "x" + view.getHeight() + "]");
        // Each level down adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
