package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One goods category tab of the shop.
 */
public class MallClassifyEntity {

    /**
     * id reads 0 when the response leaves it out.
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
