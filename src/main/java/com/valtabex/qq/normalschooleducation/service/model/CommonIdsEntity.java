package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An id with its name: an exam target, a study phase or a subject.
 */
public class CommonIdsEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
