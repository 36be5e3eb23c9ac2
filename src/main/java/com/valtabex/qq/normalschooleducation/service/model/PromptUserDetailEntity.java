package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An item of the spread detail list of a user.
 */
public class PromptUserDetailEntity {

    private String title;
    /**
     * money is text, shown as sent. Parse it before any arithmetic.
     */
    private String money;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
