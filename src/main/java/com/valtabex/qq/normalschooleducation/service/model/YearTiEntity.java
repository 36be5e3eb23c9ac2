package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A year of the year picker.
 */
public class YearTiEntity {

    /**
     * text is what the picker shows. value is the int that stands for the chosen year.
     */
    private String text;
    private int value;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
