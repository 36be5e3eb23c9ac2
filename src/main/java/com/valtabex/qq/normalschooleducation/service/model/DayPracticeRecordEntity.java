package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The record of a day's random practice: how many questions the day has, how many are answered and
 * wrong, and the position to continue from.
 */
public class DayPracticeRecordEntity {

    private int questionCount;
    /**
     * Questions left = questionCount - answerCount; 50 and 20 leave 30.
     */
    private int answerCount;
    private int incorrectCount;
    private int questionIndex;

    public int getQuestionCount() {
        return questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }
}
