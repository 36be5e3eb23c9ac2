package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The agent the user belongs to.
 */
public class AgentInfoEntity {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
