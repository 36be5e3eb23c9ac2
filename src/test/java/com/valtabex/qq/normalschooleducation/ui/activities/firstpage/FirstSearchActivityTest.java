/*
 * Checks the home search screen: hot words, searching by word with paging, opening a result, the
 * camera button, and VIP results. Each test opens the screen through open, which waits for the
 * four hot words. search fills the box and fires the keyboard's search action. ids reads the
 * result ids from the adapter's data rather than from the views. Some waits also use spinning,
 * because a request still out can hold up the next step. The second test also changes the global
 * VIP flag and subject id to see how results follow them.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FirstSearchActivityTest extends AppTestBase {

    private FirstSearchActivity open() throws Exception {
        loginAs("13800001001");
        FirstSearchActivity a = launch(FirstSearchActivity.class, new Intent().putExtra("currentPos", 0));
        // Four hot words prove the screen has finished its first load.
        waitFor(() -> list(a, R.id.rv_history).size() == 4);
        return a;
    }

    /** Hot words; the keyboard's search pages through the matches; past the end; a result opens the question; 拍照搜题 opens the camera. */
    @Test
    public void searchByWordPagesAndOpensTheQuestion() throws Exception {
        FirstSearchActivity a = open();
        List<String> hot = new ArrayList<>();
        for (Object w : list(a, R.id.rv_history)) hot.add(((HotWordEntity) w).getTitle());
        assertEquals(Arrays.asList("素质教育", "学生观", "教育公平", "English"), hot);
        // An empty search only shows a toast.
        search(a, "");
        assertEquals("请输入搜索内容", toast());
        // Emptying the box refreshes the list: its reply must land first, or it stalls the paging below.
        waitFor(() -> !spinning(a));

        search(a, "教育");
        waitFor(() -> ids(a).size() == 5);
        // The first page holds five matches; with results, the hot-word panel is hidden.
        assertEquals(Arrays.asList(1001, 1002, 1003, 1006, 1011), ids(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_current_search).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv_have_search);
        // Each pull loads the next page: 5, then 10, then 11 with 2004 last; a fourth pull finds
        // nothing and shows a toast.
        pullUp(rv);
        waitFor(() -> ids(a).size() == 10);
        pullUp(rv);
        waitFor(() -> ids(a).size() == 11);
        assertEquals(2004, (int) ids(a).get(10));
        pullUp(rv);
        assertEquals("没有更多内容了！", toast());

        View first = row(rv, 0);
        assertEquals("单选题", ((TextView) first.findViewById(R.id.stv_question_type)).getText().toString());
        // Row 0 has a video and no VIP flag, so a tap opens the question directly, passing id 1001
        // and the whole result row serialized.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_video).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_vip_flag).getVisibility());
        click(first);
        Intent intent = started(a);
        assertEquals(SingleSearchQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, intent.getIntExtra("questionId", 0));
        FirstSearchQuestionEntity.ListBean q = (FirstSearchQuestionEntity.ListBean) intent.getSerializableExtra("searchQuestion");
        assertEquals("素质教育的重点是培养学生的（　）", q.getTitle());
        assertEquals("C", q.getAnswer());
        click(a.findViewById(R.id.sll_search_pz));
        assertEquals(CameraActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** A hot word searches itself; a VIP result sends a non-VIP user to the upgrade screen, a VIP user to the question; the selected subject only; no match shows the hot words again. */
    @Test
    public void hotWordVipResultAndNoMatch() throws Exception {
        FirstSearchActivity a = open();
        RecyclerView hot = a.findViewById(R.id.rv_history);
        // Tapping hot word 2 fills the box with that word and runs the search.
        click(row(hot, 2));
        assertEquals("教育公平", ((EditText) a.findViewById(R.id.edt_search_content)).getText().toString());
        waitFor(() -> ids(a).size() == 2);
        assertEquals(Arrays.asList(1031, 1032), ids(a));
        RecyclerView rv = a.findViewById(R.id.rv_have_search);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_vip_flag).getVisibility());
        // A non-VIP user tapping a VIP result gets the upgrade screen, started for a result with
        // request code 190.
        click(row(rv, 0));
        ShadowActivity.IntentForResult upgrade = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UpgradeVipActivity.class.getName(), upgrade.intent.getComponent().getClassName());
        assertEquals(190, upgrade.requestCode);
        // The user is made VIP before result 191 is delivered, which reloads the list; the wait
        // covers the spinner, both rows and the row 1 flag turning hidden.
        ConstantInfo.isVip = true;
        shadowOf(a).receiveResult(upgrade.intent, 191, null);
        waitFor(() -> !spinning(a) && ids(a).size() == 2 && row(rv, 1).findViewById(R.id.iv_vip_flag).getVisibility() == View.GONE);
        click(row(rv, 1));
        assertEquals(1032, started(a).getIntExtra("questionId", 0));

        // The global subject, now 132, turns the same word into four other ids.
        ConstantInfo.subjectId = 132;
        search(a, "教育");
        waitFor(() -> ids(a).size() == 4);
        assertEquals(Arrays.asList(2001, 2002, 2003, 2004), ids(a));
        search(a, "没有这个词");
        // No match empties the list, shows the hot-word panel again and hides the refresh layout.
        waitFor(() -> ids(a).isEmpty() && a.findViewById(R.id.ll_current_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.smartLayout).getVisibility());
    }

    private static void search(FirstSearchActivity a, String text) {
        EditText box = a.findViewById(R.id.edt_search_content);
        box.setText(text);
        // The keyboard's search action is what makes the screen search; idle then lets the looper
        // run the request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<?> list(FirstSearchActivity a, int id) {
        // Reads the adapter's data, so rows that are off screen still count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    private static List<Integer> ids(FirstSearchActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : list(a, R.id.rv_have_search)) ids.add(((FirstSearchQuestionEntity.ListBean) o).getId());
        return ids;
    }

    /** Whether the list's refresh or load-more spinner shows, i.e. a request of the list is still out. */
    private static boolean spinning(FirstSearchActivity a) {
        ViewGroup layout = a.findViewById(R.id.smartLayout);
        // Only direct children of smartLayout are scanned.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ProgressBar && layout.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

}
