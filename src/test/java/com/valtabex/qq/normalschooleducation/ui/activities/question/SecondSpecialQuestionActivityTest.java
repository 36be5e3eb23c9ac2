/*
 * Tests the screen listing the sets inside one pack, opened with a parentId extra, reusing open,
 * texts and clickRow from MySpecialQuestionActivityTest. The bought JsonArray stays in a local
 * after being stored in the user, so adding 503 to it mid-test changes what the relaunched screen
 * shows without another login. An unbought set must open the order for that set, a bought one its
 * exam paper.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import static com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivityTest.clickRow;
import static com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivityTest.open;
import static com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;

import java.util.Arrays;

import org.junit.Test;

public class SecondSpecialQuestionActivityTest extends AppTestBase {

    /** The sets of a bought pack (home "查看", parentId): an unbought one opens the order of that very set; bought, it opens its exam paper. */
    @Test
    public void setsOfAPackOpenTheirOrderOrPaper() throws Exception {
        JsonObject user = loginAs("13800000112");
        JsonArray bought = new JsonArray();
        bought.add(501);
        user.add("specialIds", bought);
        // subjectId is static and set before the launch.
        ConstantInfo.subjectId = 131;
        Intent intent = new Intent().putExtra("parentId", 501);
        SecondSpecialQuestionActivity pack = launch(SecondSpecialQuestionActivity.class, intent);
        RecyclerView sets = open(pack, R.id.rv_second_special);
        assertEquals(Arrays.asList("职业理念专项"), texts(sets, R.id.tv_name));
        assertEquals(Arrays.asList("购买"), texts(sets, R.id.stv_buy));
        Intent buy = clickRow(pack, sets, 0);
        // The extra names set 503 itself, not the pack 501 the screen was opened with.
        assertEquals(503, buy.getIntExtra("specialId", 0));
        ConfirmSpecialOrderActivity order = launch(ConfirmSpecialOrderActivity.class, buy);
        // Waits until the order screen's name view shows the set's name.
        waitFor(() -> "职业理念专项".equals(((TextView) order.findViewById(R.id.tv_name)).getText().toString()));

        // The array is the same one already stored under specialIds, so this marks 503 bought; the
        // screen is relaunched with the same intent to show it.
        bought.add(503);
        pack = launch(SecondSpecialQuestionActivity.class, intent);
        sets = open(pack, R.id.rv_second_special);
        assertEquals(Arrays.asList("去学习"), texts(sets, R.id.stv_buy));
        Intent paper = clickRow(pack, sets, 0);
        assertEquals(ExamPaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The expected examId is read from the backend's record for set 503.
        assertEquals(backend.byId("home", "specials", 503).get("examId").getAsInt(), paper.getIntExtra("examId", 0));
    }
}
