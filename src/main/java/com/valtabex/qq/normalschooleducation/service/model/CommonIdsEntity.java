package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An id with its name: an exam target, a study phase or a subject.
 */
public class CommonIdsEntity {

    /**
     * Gson leaves id 0 and name null for missing keys.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
