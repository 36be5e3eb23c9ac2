package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Counts of right and wrong answers so far.
 */
public class RightOrWrongNumEntity {

    private int correctCount;
    private int incorrectCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }
}
