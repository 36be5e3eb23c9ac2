package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One device the user has logged in on.
 */
public class MyEquipmentEntity {

    private String model;
    /**
     * loginTime is text as sent. Nothing here parses or orders it.
     */
    private String loginTime;

    public String getModel() {
        return model;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
