/*
 * Opens the reference-answer screen for paper 9001 and waits until its nine answer rows have
 * loaded. It checks the title built from the passed paper name, the objective rows with their
 * answer letters and explanations, and the last, subjective row. It then follows that row's button
 * to the single-question screen and checks the question it carries.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;

import org.junit.Test;

public class SearchLookAnswerActivityTest extends AppTestBase {

    /** Cover → "查看答案": numbered answers (explanation under objective ones, rich-text answer for subjective ones); "查看解析" opens the question. */
    @Test
    public void answersListAndOpenAQuestion() throws Exception {
        loginAs("13800000099");
        SearchLookAnswerActivity a = launch(SearchLookAnswerActivity.class,
                new Intent().putExtra("examPaperId", 9001).putExtra("examPaperName", "2024年下半年《综合素质》真题"));
        RecyclerView rv = a.findViewById(R.id.rv_answer_list);
        // The adapter count tells when the answers have arrived, since they load after launch.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("2024年下半年《综合素质》真题 + 参考答案", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1、答案：", text(row(rv, 0), R.id.tv_answer_number));
        assertEquals("B", text(row(rv, 0), R.id.tv_answer_title));
        assertEquals("“以学生为本”要求面向全体学生，尊重学生的个体差异，因材施教。", text(row(rv, 0), R.id.tv_content_answer));
        assertEquals("A,B,C", text(row(rv, 2), R.id.tv_answer_title));
        View essay = row(rv, 8);
        assertEquals("9、答案：", text(essay, R.id.tv_answer_number));
        assertEquals("材料分析题", text(essay, R.id.tv_question_type));
        // A subjective row leaves the answer-letter view empty and puts its rich-text answer in
        // the content view instead.
        assertEquals("", text(essay, R.id.tv_answer_title));
        assertTrue(text(essay, R.id.tv_content_answer).startsWith("王老师的做法是正确的"));

        click(essay.findViewById(R.id.stv_look_answer));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent detail = started(a);
        assertEquals(SingleSearchQuestionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(90009, detail.getIntExtra("questionId", 0));
        // The question is passed whole as a serializable extra next to its id. Launching the
        // detail screen with the same intent then shows the type tag taken from it.
        FirstSearchQuestionEntity.ListBean question = (FirstSearchQuestionEntity.ListBean) detail.getSerializableExtra("searchQuestion");
        assertEquals("结合材料，用学生观评析王老师的教育行为。", question.getTitle());
        SingleSearchQuestionActivity shown = launch(SingleSearchQuestionActivity.class, detail);
        assertEquals("材料分析题", ((TextView) shown.findViewById(R.id.stv_subject_tag)).getText().toString());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
