/*
 * Posts answers and a note for one user in subject 131 straight to the server, then opens the
 * study record and checks each count it shows.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import org.junit.Test;

public class StudyRecordActivityTest extends AppTestBase {

    /** Home module 9: the statistics of the answers the user gave in the selected subject (three answers to two questions, one note). */
    @Test
    public void studyRecordCountsTheAnswers() throws Exception {
        loginAs("13800000071");
        ConstantInfo.subjectId = 131;
        // The record shows three of these four answers, one right and two wrong.
        request("POST", "question/answerQuestion?objectId=201&questionId=2001&questionIndex=0&source=1&userAnswer=A");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1001&questionIndex=0&source=1&userAnswer=A");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1001&questionIndex=0&source=1&userAnswer=C");
        request("POST", "question/answerQuestion?objectId=10111&questionId=1003&questionIndex=2&source=1&userAnswer=A");
        request("POST", "question/comment?questionId=1003&content=note&type=2&id=0");
        StudyRecordActivity record = launch(StudyRecordActivity.class);
        waitFor(() -> text(record, R.id.tv_answer_num).equals("3"));
        assertEquals("3", text(record, R.id.tv_today_num));
        // One right answer out of three shows as 33%.
        assertEquals("33%", text(record, R.id.tv_accurate));
        assertEquals("1", text(record, R.id.tv_correct_num));
        assertEquals("2", text(record, R.id.tv_incorrect_num));
        assertEquals("15", text(record, R.id.tv_question_num));
        // The 13 remaining are the 15 questions less the two answered.
        assertEquals("13", text(record, R.id.tv_surplus_num));
        // The my-right and my-wrong counts total two, one per question answered, while the answer
        // counts total three.
        assertEquals("1", text(record, R.id.tv_my_correct_num));
        assertEquals("1", text(record, R.id.tv_my_incorrect_num));
        assertEquals("1", text(record, R.id.tv_my_note_num));
    }

    private static String text(StudyRecordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
