package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Whether a question of the pager shows on its own, kept by the app (not from JSON).
 */
public class NormalOrNotQuestionEntity {

    /**
     * No JSON fills this class. A fresh object has ids 0 and show false until the setters run.
     */
    private int parentId;
    private int questionId;
    private boolean show;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
