package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An item of the spread detail list of a user.
 */
public class PromptUserDetailEntity {

    private String title;
    private String money;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
