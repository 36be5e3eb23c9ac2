package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a handed-in exam paper, passed on to the result screen: the score, the counts, the
 * time used and one cell a question.
 */
public class CommitExamPaperEntity implements Serializable {

    /**
     * Read against totalScore, e.g. 72 of 100.
     */
    private int score;
    private int totalScore;
    private int correctNum;
    private int incorrectNum;
    private int noAnswerNum;
    /**
     * Kept as the server's text; it is not parsed here.
     */
    private String useTime;
    /**
     * Serializable like the outer class, so the whole result can go in an Intent to the result
     * screen.
     */
    private List<AnswerSheetBean> answerSheet;

    public int getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public int getIncorrectNum() {
        return incorrectNum;
    }

    public int getNoAnswerNum() {
        return noAnswerNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public List<AnswerSheetBean> getAnswerSheet() {
        return answerSheet;
    }

    /**
     * One question: 1-based index; status 0 wrong, 1 right, any other value not answered.
     */
    public static class AnswerSheetBean implements Serializable {

        private int index;
        private int status;

        public int getIndex() {
            return index;
        }

        public int getStatus() {
            return status;
        }
    }
}
