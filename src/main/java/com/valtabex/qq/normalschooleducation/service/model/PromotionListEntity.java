package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A user the current user has brought in (spread list item).
 */
public class PromotionListEntity {

    private int id;
    private String name;
    private String headImage;
    /**
     * agent and vip are independent flags, so an item may carry both or neither.
     */
    private boolean agent;
    private boolean vip;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isVip() {
        return vip;
    }
}
