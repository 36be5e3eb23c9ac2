package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The user's note on one question; images is a comma-separated list of picture URLs.
 */
public class QuestionNotesEntity {

    private int id;
    private String content;
    /**
     * Split on commas for the URLs. A single picture has no comma at all.
     */
    private String images;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }
}
