package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Counts of right and wrong answers so far.
 */
public class RightOrWrongNumEntity {

    /**
     * Both counts default to 0. For example, 7 right and 3 wrong make 10 answered.
     */
    private int correctCount;
    private int incorrectCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }
}
