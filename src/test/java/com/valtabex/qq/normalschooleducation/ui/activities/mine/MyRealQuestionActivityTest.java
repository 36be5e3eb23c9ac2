/*
 * Checks the list of the user's own uploaded exam papers. Six uploads are posted straight to the
 * backend, and two of them are given a review verdict on the server. The list shows them newest
 * first with area, state, comment, review time and pictures. The first page holds five, pulling up
 * loads the sixth, and pulling up again only reports the end.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MyRealQuestionActivityTest extends AppTestBase {

    /** My uploads, newest first, with their review state and the reviewer's comment; paging past the end. */
    @Test
    public void myUploadsShowTheirReviewState() throws Exception {
        JsonObject user = loginAs("13800001008");
        // Each upload sends a province, a city, two picture URLs and a numbered description, all
        // URL-encoded because they travel in the query.
        for (int i = 1; i <= 6; i++) {
            request("POST", "question/uploadQuestion?analysis=false&provinces=" + enc("江苏省") + "&cityName=" + enc("南京市")
                    + "&images=" + enc(backend.baseUrl() + "files/a.png," + backend.baseUrl() + "files/b.png") + "&description=" + enc("第" + i + "套真题"));
        }
        JsonArray uploads = user.getAsJsonArray("uploads");
        // Uploads are stored oldest first, so indexes 5 and 4 are uploads 6 and 5; they get status
        // 1 and 2, and the rest stay unreviewed.
        review(uploads.get(5), 1, "已收录，感谢分享");
        review(uploads.get(4), 2, "图片不清晰");
        MyRealQuestionActivity a = launch(MyRealQuestionActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_real_question);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Newest first: row 0 is upload 6 (passed), row 1 is upload 5 (refused) and row 2 is
        // upload 4 (waiting).
        View passed = row(rv, 0), refused = row(rv, 1), waiting = row(rv, 2);
        assertEquals("第6套真题", text(passed, R.id.tv_content));
        assertEquals("地区：江苏省-南京市", text(passed, R.id.tv_area));
        assertEquals("审核通过", text(passed, R.id.tv_check_state));
        assertEquals("已收录，感谢分享", text(passed, R.id.tv_manager_comment));
        assertEquals("2025-06-01 10:00:00", text(passed, R.id.tv_check_time));
        assertEquals(2, ((RecyclerView) passed.findViewById(R.id.rv_question_pic)).getAdapter().getItemCount());
        assertEquals("审核不通过", text(refused, R.id.tv_check_state));
        // The comment block sll_pass is visible for a reviewed upload and hidden while the upload
        // waits.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.sll_pass).getVisibility());
        assertEquals("审核中", text(waiting, R.id.tv_check_state));
        assertEquals(View.GONE, waiting.findViewById(R.id.sll_pass).getVisibility());

        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        // Page two holds only the oldest upload, at position 5.
        assertEquals("第1套真题", text(row(rv, 5), R.id.tv_content));
        pullUp(rv);
        assertEquals("没有更多数据了！", toast());
    }

    /** What the reviewer does on the server: a state, a comment and the review time. */
    private static void review(com.google.gson.JsonElement upload, int status, String comment) {
        JsonObject o = upload.getAsJsonObject();
        o.addProperty("status", status);
        o.addProperty("comment", comment);
        o.addProperty("confirmDate", "2025-06-01 10:00:00");
    }

    /**
     * Encodes for a query parameter as UTF-8, turning spaces into plus signs.
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
