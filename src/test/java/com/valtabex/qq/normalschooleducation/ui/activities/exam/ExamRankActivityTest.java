package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class ExamRankActivityTest extends AppTestBase {

    /** The ranking of one paper: everyone who handed it in, with their best score; answering without handing in or another paper does not count. */
    @Test
    public void rankingOfThoseWhoHandedIn() throws Exception {
        // The first user hands in paper 9009 three times but gets one entry on the ranking, at 6
        // points.
        loginAs("13800000111");
        answer(9009, 90011, "A");
        handIn(9009);
        // Answers given after the first hand-in only count toward the later hand-ins.
        answer(9009, 90011, "A");
        answer(9009, 90012, "%E6%AD%A3%E7%A1%AE");
        answer(9009, 90004, "%E9%94%99%E8%AF%AF");
        handIn(9009);
        answer(9009, 90004, "%E6%AD%A3%E7%A1%AE");
        handIn(9009);
        loginAs("13800000112");
        answer(9009, 90011, "A");
        answer(9009, 90012, "%E6%AD%A3%E7%A1%AE");
        handIn(9009);
        // Handing in with no answers still ranks, at 0 points, which puts this user third.
        loginAs("13800000113");
        handIn(9009);
        // Answers 9009 but hands in only 9012, so this user is left off 9009's ranking; with just
        // three entries the list below the podium stays hidden.
        loginAs("13800000114");
        answer(9009, 90011, "A");
        answer(9012, 90011, "A");
        handIn(9012);

        ExamRankActivity a = launch(ExamRankActivity.class, new Intent().putExtra("examId", 9009));
        waitFor(() -> text(a, R.id.tv_number_three).equals("用户0113"));
        assertEquals("用户0111", text(a, R.id.tv_number_one));
        assertEquals("6分", text(a, R.id.tv_number_one_num));
        assertEquals("用户0112", text(a, R.id.tv_number_two));
        assertEquals("4分", text(a, R.id.tv_number_two_num));
        assertEquals("0分", text(a, R.id.tv_number_three_num));
        assertEquals(View.GONE, a.findViewById(R.id.rv_other_rank).getVisibility());
    }

    private void answer(int examId, int questionId, String answer) throws Exception {
        // source=0 marks the object as a paper. The answer is appended to the query as it is, so
        // non-ASCII answers must already be percent-encoded.
        request("POST", "question/answerQuestion?objectId=" + examId + "&questionId=" + questionId + "&questionIndex=0&source=0&userAnswer=" + answer);
    }

    /** "交卷" on the answer sheet, as the exam screen opens it. */
    private static void handIn(int examId) throws Exception {
        AnswerSheetActivity sheet = launch(AnswerSheetActivity.class, new Intent().putExtra("sourceType", 0)
                .putExtra("examPaperName", "试卷").putExtra("examId", examId).putExtra("currentPosition", 0));
        click(sheet.findViewById(R.id.stv_commit_paper));
        // A new screen starting is the sign that the hand-in reply has landed.
        waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
    }

    private static String text(ExamRankActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
