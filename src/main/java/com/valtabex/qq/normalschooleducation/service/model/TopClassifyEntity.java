package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A module entry of the home page: its name and icon; type picks the screen, content its parameter.
 */
public class TopClassifyEntity {

    private int type;
    /**
     * content is text whose meaning depends on type, so read type first.
     */
    private String content;
    private String name;
    private String icon;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
