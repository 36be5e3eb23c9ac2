/*
 * Checks the practice result screen. The tests fill it by adding PracticeResultEntity items to the
 * static ConstantInfo.pResultList before launching it. Counts and accuracy follow from that list.
 * The review button passes the wrong question ids on to the pager as a local list. The same
 * answers are also posted to the server, and the reviewed page then shows the answer that was
 * given.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import static com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.PracticeResultEntity;

import java.util.Collections;

import org.junit.Test;

public class ChapterPracticeResultActivityTest extends AppTestBase {

    /** The result of a practice: counts, the wrong ones reviewed with the given answer (local wrong list), then the chapter again from the start. */
    @Test
    public void reviewWrongOnesThenPractiseAgain() throws Exception {
        loginAs("13800000031");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1001&questionIndex=0&source=1&userAnswer=A");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1003&questionIndex=2&source=1&userAnswer=B");
        // One wrong entry (1001) and one right entry (1003) give 1 right, 1 wrong, and 1 of 2,
        // which is 50%.
        ConstantInfo.pResultList.add(new PracticeResultEntity(false, 1001));
        ConstantInfo.pResultList.add(new PracticeResultEntity(true, 1003));
        ChapterPracticeResultActivity result = open();
        assertEquals("1", text(result, R.id.tv_right_num));
        assertEquals("1", text(result, R.id.tv_wrong_num));
        assertEquals("50%", text(result, R.id.tv_accuracy));
        click(result.findViewById(R.id.stv_look_wrong));
        Intent review = started(result);
        // Review uses localOrLineWrong 2 and passes the wrong ids as a serializable list, here
        // only 1001.
        assertEquals(2, review.getIntExtra("localOrLineWrong", 0));
        assertEquals(Collections.singletonList(1001), review.getSerializableExtra("WrongListLocal"));
        ChapterPracticePagerActivity pager = launch(ChapterPracticePagerActivity.class, review);
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/1"));
        assertEquals("A", ((TextView) currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.tv_my_answer)).getText().toString());

        // Nothing here clears the static list between the two launches; one more wrong entry is
        // added before reopening.
        ConstantInfo.pResultList.add(new PracticeResultEntity(false, 1001));
        ChapterPracticeResultActivity again = open();
        // Practising again starts the pager for the same chapter without a continue extra and
        // resets the server record to zero answers.
        click(again.findViewById(R.id.stv_again_practice));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent practice = started(again);
        assertEquals(10111, practice.getIntExtra("examPaperId", 0));
        assertFalse(practice.hasExtra("continue"));
        assertTrue(request("GET", "app/getChapterRecordApp?chapterId=10111&isObjective=false").contains("\"answerCount\":0"));
    }

    /** With no wrong answer there is nothing to review. */
    @Test
    public void noWrongAnswerNoReview() throws Exception {
        loginAs("13800000032");
        // A single right entry gives 100%, and the review button then only shows a toast.
        ConstantInfo.pResultList.add(new PracticeResultEntity(true, 1001));
        ChapterPracticeResultActivity result = open();
        assertEquals("100%", text(result, R.id.tv_accuracy));
        click(result.findViewById(R.id.stv_look_wrong));
        assertEquals("本次练习暂无错题喔~", toast());
    }

    /**
     * Uses chapter 10111 and sourceType 1, the same values the practice tests use.
     */
    private ChapterPracticeResultActivity open() {
        return launch(ChapterPracticeResultActivity.class, new Intent().putExtra("chapterName", "素质教育观").putExtra("sourceType", 1).putExtra("chapterId", 10111));
    }
}
