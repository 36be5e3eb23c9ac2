package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A home banner: its picture, and where a tap leads (linkTo, content, url).
 */
public class FirstBannerEntity {

    /**
     * linkTo reads 0 when the response leaves it out, so 0 has to be handled like any other
     * target.
     */
    private String content;
    private String image;
    private int linkTo;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
