/*
 * Holds one record of progress through a chapter: answer, incorrect and unanswered counts, the
 * current question index, the chapter id, the user's name and icon, an objective flag and an
 * untyped advertise value.
 */
package com.valtabex.qq.normalschooleducation.service.model;

public class ChapterDoRecordEntity {

    /**
     * The field and its getter share the name isObjective, and the setter is setObjective; Java
     * allows a field and a method with the same name side by side.
     */
    private boolean isObjective;
    /**
     * Typed as Object, so any value can be stored; callers must check or cast its type before use.
     */
    private Object advertise;

    public boolean isObjective() {
        return isObjective;
    }

    public void setObjective(boolean objective) {
        isObjective = objective;
    }

    public Object getAdvertise() {
        return advertise;
    }

    public void setAdvertise(Object advertise) {
        this.advertise = advertise;
    }

    /**
     * Counts and ids are ints that start at 0 until set, and the strings start as null; no setter
     * checks ranges, so negative values are kept as given.
     */
    private int answerCount;
    private int chapterId;
    private int incorrectCount;
    private int noAnswerCount;
    private int questionIndex;
    private String userIcon;
    private String userName;

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }

    public void setNoAnswerCount(int noAnswerCount) {
        this.noAnswerCount = noAnswerCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
