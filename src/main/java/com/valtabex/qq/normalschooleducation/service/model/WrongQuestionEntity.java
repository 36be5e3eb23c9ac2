package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A group of the user's wrong or collected questions with its count.
 */
public class WrongQuestionEntity {

    private int type;
    private String name;
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
