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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
