/*
 * One entry of the province map, with id, name and a hot flag that reads false when absent.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An entry of the province map.
 */
public class SecondProvinceEntity {

    private int id;
    private String name;
    private boolean hot;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHot() {
        return hot;
    }
}
