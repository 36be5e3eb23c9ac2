/*
 * Holds one special question set. Per the class comment, examId 0 marks a group of sets. An absent
 * examId also reads 0, so a missing value looks like a group.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A special question set (or a group of sets when examId is 0).
 */
public class SpecialTiEntity {

    private int id;
    private int examId;
    private String name;
    private String description;
    private double price;
    private int saleNums;
    private String tags;
    /**
     * Reads false when absent, the same as a set not bought.
     */
    private boolean buy;

    public int getId() {
        return id;
    }

    public int getExamId() {
        return examId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getSaleNums() {
        return saleNums;
    }

    public String getTags() {
        return tags;
    }

    public boolean isBuy() {
        return buy;
    }
}
