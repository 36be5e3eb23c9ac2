/*
 * Checks the exam-choice screen: it preselects the choice held in ConstantInfo, a new target
 * reloads its levels and subjects, and confirm writes the new ids to the backend's user record and
 * opens the main screen. The record returned by loginAs is read afterwards to see what was saved.
 * The second test shows that confirming without a target only asks for one. The showing and name
 * helpers read the subject name of a list row once it is laid out.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import org.junit.Test;

public class ChangeExamActivityTest extends AppTestBase {

    /** The saved choice is preselected; a new target shows its own levels and subjects and confirm saves them. */
    @Test
    public void changeExamSavesTheNewChoice() throws Exception {
        JsonObject user = loginAs("13200000001");
        // The province set on the record lets the final check show that saving keeps it.
        user.addProperty("province", "江苏省");
        // Static fields hold the saved choice the screen preselects: target 1, phase 12, subject
        // 122.
        ConstantInfo.targetId = 1;
        ConstantInfo.studyPhaseId = 12;
        ConstantInfo.welcomeSubjectIds = 122;
        ChangeExamActivity change = launch(ChangeExamActivity.class);
        RecyclerView targets = change.findViewById(R.id.rv_exam_target);
        RecyclerView subjects = change.findViewById(R.id.rv_exam_subject);
        waitFor(() -> showing(subjects, 1, "教育教学知识与能力"));
        // White text on subject row 1 marks it as the preselected one.
        assertEquals(change.getResources().getColor(R.color.white), ((TextView) row(subjects, 1).findViewById(R.id.stv_name)).getCurrentTextColor());
        assertEquals("教师招聘", name(row(targets, 1)));
        click(row(targets, 1));
        waitFor(() -> showing(subjects, 1, "小学语文"));
        // Choosing the second target brings in a further subject row.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_three_subject).getVisibility());
        click(row(subjects, 1));
        click(change.findViewById(R.id.stv_confirm_change));
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(change).getComponent().getClassName());
        assertEquals("保存成功", toast());
        // Choosing row 1 in each list saves target 2, phase 21 and subject 212 on the backend
        // record.
        assertEquals(2, user.get("targetId").getAsInt());
        assertEquals(21, user.get("studyPhaseId").getAsInt());
        assertEquals(212, user.get("subjectId").getAsInt());
        assertEquals("江苏省", user.get("province").getAsString());
    }

    /** With no target chosen, confirm asks for one and saves nothing. */
    @Test
    public void confirmWithoutTarget() throws Exception {
        JsonObject user = loginAs("13200000001");
        ChangeExamActivity change = launch(ChangeExamActivity.class);
        row(change.findViewById(R.id.rv_exam_target), 0);
        click(change.findViewById(R.id.stv_confirm_change));
        assertEquals("请认真选择报考信息！", toast());
        assertNull(started(change));
        // Nothing was saved, so the record has no targetId property at all.
        assertNull(user.get("targetId"));
    }

    private static boolean showing(RecyclerView list, int position, String name) {
        // The holder stays null until the row is laid out, so polling returns false instead of
        // throwing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && name.equals(name(holder.itemView));
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.stv_name)).getText().toString();
    }
}
