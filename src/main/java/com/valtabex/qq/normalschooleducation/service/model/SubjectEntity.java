/*
 * One exam subject: an id and a name, 0 and null when absent.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An exam subject.
 */
public class SubjectEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
