package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A group of the user's wrong or collected questions with its count.
 */
public class WrongQuestionEntity {

    /**
     * type tells the groups apart. count is the number of questions in that group.
     */
    private int type;
    private String name;
    private int count;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
