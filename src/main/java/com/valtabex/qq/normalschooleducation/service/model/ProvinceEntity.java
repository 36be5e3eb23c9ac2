package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A province or a city of the area picker.
 */
public class ProvinceEntity {

    /**
     * Used for provinces and cities alike. A province id is what getCityData takes.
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
