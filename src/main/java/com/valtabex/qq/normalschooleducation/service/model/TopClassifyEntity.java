package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A module entry of the home page; type picks the screen, content its parameter.
 */
public class TopClassifyEntity {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
