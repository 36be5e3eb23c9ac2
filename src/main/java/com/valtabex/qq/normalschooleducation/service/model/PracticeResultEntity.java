package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One answered question of a practice run, kept locally for the result page.
 */
public class PracticeResultEntity {

    private boolean right;
    private int questionId;

    /**
     * There are no setters, so a changed answer needs a new object.
     */
    public PracticeResultEntity(boolean right, int questionId) {
        this.right = right;
        this.questionId = questionId;
    }

    public boolean isRight() {
        return right;
    }

    public int getQuestionId() {
        return questionId;
    }
}
