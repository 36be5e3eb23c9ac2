/*
 * Serializable, so an advert can travel inside an Intent or Bundle, including the one held in
 * ConstantInfo.commentAdvertise and those in CommentEntity rows.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;

/**
 * An advert: its picture, and where a tap leads (linkTo, with content and url).
 */
public class AdvertiseEntity implements Serializable {

    private String content;
    private String image;
    private int linkTo;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(int linkTo) {
        this.linkTo = linkTo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * url has a getter but no setter, so an advert built through the setters keeps url null.
     */
    public String getUrl() {
        return url;
    }
}
