package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The page a paper was left at in recite mode, kept locally as JSON.
 */
public class ReciteQuestionIndexEntity {

    /**
     * questionId never changes after construction. Only currentIndex moves, through its setter.
     */
    private int questionId;
    private int currentIndex;

    public ReciteQuestionIndexEntity(int questionId, int currentIndex) {
        this.questionId = questionId;
        this.currentIndex = currentIndex;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
