package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;


import com.google.gson.JsonParser;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.widgets.CustomCaptureManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ScanActivityTest extends AppTestBase {

    /** The home tab's scan icon opens the scanner (camera permission held); the scanner's own listener gets the decoded text. */
    private ScanActivity openScanner() {
        // Granted first so the scan icon starts the scanner without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);
        idle();
        click(homeTab(main).findViewById(R.id.iv_scan));
        // The scanner is started for a result; its intent is reused to launch it here.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), started(main).getComponent().getClassName());
        return launch(ScanActivity.class, intent);
    }

    /** Hands a code's text to the capture manager's listener, as the camera's decoder does. */
    private static void scan(ScanActivity scan, String text) throws Exception {
        // Reached by reflection, so renaming the field breaks this test only at run time.
        Field listener = CustomCaptureManager.class.getDeclaredField("mOnGetScanResult");
        listener.setAccessible(true);
        ((CustomCaptureManager.OnGetScanResult) listener.get(scan.captureManager)).getScanResult(text);
        idle();
    }

    /** An exam code opens the paper, an answer code its reference answers; a code with a link before '?' works the same. */
    @Test
    public void scanAnExamOrAnswerCode() throws Exception {
        loginAs("13800001004");
        ScanActivity scan = openScanner();
        assertEquals("扫一扫", ((android.widget.TextView) scan.findViewById(R.id.tv_title)).getText().toString());
        // A code's text is JSON with a type, the id as a string, and a vip flag.
        scan(scan, "{\"type\":\"exam\",\"id\":\"9001\",\"vip\":false}");
        Intent exam = started(scan);
        assertEquals(ExamPaperDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(9001, exam.getIntExtra("examId", 0));
        // Everything before '?' is skipped and the JSON after it is read.
        scan(scan, "https://m.example.org/scan?{\"type\":\"examAnswer\",\"id\":\"9005\",\"vip\":false}");
        Intent answers = started(scan);
        assertEquals(SearchLookAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals(9005, answers.getIntExtra("examPaperId", 0));
    }

    /** A VIP code: a VIP user goes straight in; for others the server decides (a free paper opens, a VIP one sends them to upgrade); other texts, question and video codes open nothing. */
    @Test
    public void vipCodesAreCheckedAndOtherCodesOpenNothing() throws Exception {
        // The server's scan papers: 9901 is VIP and 9902 is free.
        backend.seed.getAsJsonObject("exam").add("scanPapers", JsonParser.parseString(
                "[{\"id\":9901,\"name\":\"扫码真题\",\"vip\":true},{\"id\":9902,\"name\":\"扫码模拟卷\",\"vip\":false}]").getAsJsonArray());
        loginAs("13800001005");
        ScanActivity scan = openScanner();
        scan(scan, "{\"type\":\"exam\",\"id\":\"9901\",\"vip\":true}");
        // For a non-VIP user the check is a server request, so the upgrade start is awaited.
        waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult upgrade = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(UpgradeVipActivity.class.getName(), upgrade.intent.getComponent().getClassName());
        assertEquals(190, upgrade.requestCode);
        // Drops the same start from the plain queue, so the next wait is not met by it.
        started(scan);
        // The code says vip:true, but the server lists 9902 as free, so its answers open.
        scan(scan, "{\"type\":\"examAnswer\",\"id\":\"9902\",\"vip\":true}");
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(9902, started(scan).getIntExtra("examPaperId", 0));
        ConstantInfo.isVip = true;
        scan(scan, "{\"type\":\"exam\",\"id\":\"9901\",\"vip\":true}");
        // A VIP user skips the server check, so the start is there without waiting.
        assertEquals(9901, started(scan).getIntExtra("examId", 0));

        scan(scan, "欢迎使用");
        scan(scan, "{\"type\":\"question\",\"id\":\"1001\",\"vip\":false}");
        scan(scan, "{\"type\":\"video\",\"id\":\"1001\",\"vip\":false}");
        // Gives any late start a second to appear before asserting that none did.
        idleFor(1000);
        assertNull(started(scan));
    }
}
