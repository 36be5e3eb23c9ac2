/*
 * Tests the screen that lists a user's bought special question sets. Each test stores bought ids
 * in the logged-in user's JSON, launches the activity, waits for its RecyclerView to fill, reads
 * row texts and clicks rows to see which intent is started. The static helpers open, texts and
 * clickRow are also used by SecondSpecialQuestionActivityTest. login runs before each test and
 * sets user, so bought() must come after it and before the launch it should affect.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MySpecialQuestionActivityTest extends AppTestBase {
    /**
     * The JSON user that loginAs returns; tests add a specialIds array to it to say which sets are
     * bought.
     */
    private JsonObject user;

    @Before
    public void login() {
        user = loginAs("13800000111");
    }

    /**
     * Replaces specialIds with exactly the given ids, since JsonObject.add overwrites an existing
     * member; with no arguments it stores an empty array, which the second test uses for the empty
     * view.
     */
    private void bought(int... ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) a.add(id);
        user.add("specialIds", a);
    }

    /** The screen with this intent, once its sets have landed. */
    static RecyclerView open(android.app.Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Needs at least one row to finish, so it cannot be used for a list that stays empty; the
        // empty case reads the adapter's empty view instead.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads rows in adapter order, from 0 to the item count, so each row must be reachable
        // through row() and hold a TextView with that id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return out;
    }

    static Intent clickRow(android.app.Activity activity, RecyclerView list, int position) {
        click(row(list, position));
        // The first test takes a null answer here as the row opening nothing.
        return started(activity);
    }

    /** My sets (Mine "我的专题", home tv_my_zt): the bought ones with their tags; a pack opens its own level, a bought paper its exam paper, an unbought paper in a pack nothing. */
    @Test
    public void mySetsOpenTheirLevelOrPaper() throws Exception {
        bought(501, 502, 504);
        MySpecialQuestionActivity mine = launch(MySpecialQuestionActivity.class);
        RecyclerView sets = open(mine, R.id.rv_my_special);
        // Row 0 is a pack and row 1 a paper, which the clicks below rely on.
        assertEquals(Arrays.asList("高频考点专项", "考前冲刺卷", "教学设计专项"), texts(sets, R.id.tv_name));
        // Row 1, the bought paper, is the only one with the study button; rows 0 and 2 carry the
        // pack's button text.
        assertEquals(Arrays.asList("查看", "去学习", "查看"), texts(sets, R.id.stv_buy));
        // The tags are a nested RecyclerView inside row 1, so texts() reads them the same way.
        RecyclerView tags = row(sets, 1).findViewById(R.id.rv_question_tags);
        assertEquals(Arrays.asList("冲刺", "模拟卷"), texts(tags, R.id.stv_history));
        Intent paper = clickRow(mine, sets, 1);
        assertEquals(ExamPaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The expected examId is read from the backend's record for set 502 rather than written
        // in, so it follows the test data.
        assertEquals(backend.byId("home", "specials", 502).get("examId").getAsInt(), paper.getIntExtra("examId", 0));

        // A pack row starts this same activity again; relaunching with that intent shows the level
        // inside the pack.
        Intent pack = clickRow(mine, sets, 0);
        assertEquals(MySpecialQuestionActivity.class.getName(), pack.getComponent().getClassName());
        MySpecialQuestionActivity level = launch(MySpecialQuestionActivity.class, pack);
        RecyclerView inPack = open(level, R.id.rv_my_special);
        assertEquals(Arrays.asList("职业理念专项"), texts(inPack, R.id.tv_name));
        // The single set in the pack is not bought, so its row starts nothing.
        assertNull(clickRow(level, inPack, 0));
    }

    /** A set bought without its pack is at the top; with nothing bought the list shows the empty view. */
    @Test
    public void aSetBoughtAloneIsAtTheTopAndNoneShowsEmpty() throws Exception {
        // Only 503, the set found inside pack 501 above, is bought, and it shows as a top-level
        // row with the study button.
        bought(503);
        RecyclerView sets = open(launch(MySpecialQuestionActivity.class), R.id.rv_my_special);
        assertEquals(Arrays.asList("职业理念专项"), texts(sets, R.id.tv_name));
        assertEquals(Arrays.asList("去学习"), texts(sets, R.id.stv_buy));

        bought();
        MySpecialQuestionActivity none = launch(MySpecialQuestionActivity.class);
        // With an empty specialIds the adapter never gets rows, so open() is skipped and the
        // adapter is read directly.
        BaseQuickAdapter<?, ?> empty = (BaseQuickAdapter<?, ?>) ((RecyclerView) none.findViewById(R.id.rv_my_special)).getAdapter();
        // BaseQuickAdapter reports an empty view once the screen has set one; its layout's first
        // child holds the message.
        waitFor(empty::hasEmptyView);
        assertEquals("暂无数据", ((TextView) empty.getEmptyLayout().getChildAt(0)).getText().toString());
    }
}
