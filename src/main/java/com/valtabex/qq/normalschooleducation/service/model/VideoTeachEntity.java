package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A teaching video of a question.
 */
public class VideoTeachEntity {

    private String url;
    private String thumbnail;
    private boolean isBuy;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
}
