package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The agent the user belongs to.
 */
public class AgentInfoEntity {

    private String name;
    /**
     * A String, so leading zeros and a plus sign are kept.
     */
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
