package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A province or a city of the area picker.
 */
public class ProvinceEntity {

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
