/*
 * Drives the ranking screen with real answers. Three accounts each post answers through the answer
 * helper. A fourth account that answered nothing then opens the screen, and the test reads the
 * three podium slots, first ranked by accuracy and then, after a tap, by answer count.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class PaperRankActivityTest extends AppTestBase {

    /** Home grid 8 → the ranking of everyone who answered (practice and papers): by accuracy, then by answer count. */
    @Test
    public void rankingByAccuracyAndByCount() throws Exception {
        loginAs("13800000101");
        // Object ids above 9999 are sent with source 1 and the rest with source 0, so 10111 gives
        // 1 while 9001 and 9012 give 0.
        answer(10111, 1001, "C");
        answer(10111, 1002, "A,C,D");
        answer(10111, 1003, "%E9%94%99%E8%AF%AF");
        loginAs("13800000102");
        answer(9001, 90001, "B");
        answer(9001, 90002, "C");
        answer(9001, 90004, "%E9%94%99%E8%AF%AF");
        answer(9001, 90005, "%E9%94%99%E8%AF%AF");
        loginAs("13800000103");
        answer(9012, 90011, "A");
        loginAs("13800000104");
        PaperRankActivity a = launch(PaperRankActivity.class);
        // The third-place name serves as the sign that the accuracy ranking has arrived, and the
        // other slots are read only after it.
        waitFor(() -> text(a, R.id.tv_number_three).equals("用户0102"));
        assertEquals("用户0101", text(a, R.id.tv_number_one));
        assertEquals("100%", text(a, R.id.tv_number_one_num));
        assertEquals("用户0103", text(a, R.id.tv_number_two));
        assertEquals("50%", text(a, R.id.tv_number_three_num));
        assertEquals(View.GONE, a.findViewById(R.id.rv_other_rank).getVisibility());
        // The count ranking orders users by answers sent. 0102's four answers come first, 0101 is
        // second and 0103's single answer is third.
        click(a.findViewById(R.id.tv_total_question));
        waitFor(() -> text(a, R.id.tv_number_one).equals("用户0102"));
        assertEquals("4道", text(a, R.id.tv_number_one_num));
        assertEquals("用户0101", text(a, R.id.tv_number_two));
        assertEquals("1道", text(a, R.id.tv_number_three_num));
    }

    private void answer(int objectId, int questionId, String answer) throws Exception {
        int source = objectId > 9999 ? 1 : 0;
        // The answer goes into the query as given, so it must already be URL-encoded where needed.
        request("POST", "question/answerQuestion?objectId=" + objectId + "&questionId=" + questionId + "&questionIndex=0&source=" + source + "&userAnswer=" + answer);
    }

    private static String text(PaperRankActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
