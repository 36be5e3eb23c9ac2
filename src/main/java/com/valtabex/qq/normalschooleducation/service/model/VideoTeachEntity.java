/*
 * Holds a question's teaching video: url, thumbnail and a bought flag. That flag is read through
 * isIsBuy, a name kept as it stands.
 */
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

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isIsBuy() {
        return isBuy;
    }
}
