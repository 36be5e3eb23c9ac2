/*
 * Holds a set of question statistics as plain int values, each with a getter and a setter that
 * only store and return it. Nothing here relates one count to another, so any total or difference
 * has to be worked out by the caller.
 */
package com.valtabex.qq.normalschooleducation.service.model;

public class DoExamRecordEntity {

    /**
     * Every count starts at 0 until set, and negative numbers are stored without complaint.
     */
    private int correctNum;
    private int incorrectNum;
    private int todayNum;
    /**
     * Held as an int, so any fractional value has to be rounded or scaled before it is set.
     */
    private int accurate;
    private int answerNum;
    private int myCorrectNum;
    private int myIncorrectNum;
    private int myNoteNum;
    private int questionNum;

    /**
     * The accessors for surplusNum come before its field declaration; Java lets fields be declared
     * anywhere in the class body.
     */
    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    private int surplusNum;

    public int getAccurate() {
        return accurate;
    }

    public void setAccurate(int accurate) {
        this.accurate = accurate;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getIncorrectNum() {
        return incorrectNum;
    }

    public void setIncorrectNum(int incorrectNum) {
        this.incorrectNum = incorrectNum;
    }

    public int getMyCorrectNum() {
        return myCorrectNum;
    }

    public void setMyCorrectNum(int myCorrectNum) {
        this.myCorrectNum = myCorrectNum;
    }

    public int getMyIncorrectNum() {
        return myIncorrectNum;
    }

    public void setMyIncorrectNum(int myIncorrectNum) {
        this.myIncorrectNum = myIncorrectNum;
    }

    public int getMyNoteNum() {
        return myNoteNum;
    }

    public void setMyNoteNum(int myNoteNum) {
        this.myNoteNum = myNoteNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }
}
