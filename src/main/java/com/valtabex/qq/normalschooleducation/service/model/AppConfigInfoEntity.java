package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The app's switches sent by the server.
 */
public class AppConfigInfoEntity {

    /**
     * A missing key reads as false, so both switches are off unless the server sends true.
     */
    private boolean serviceOpen;
    private boolean uploadExampaperOpen;

    public boolean isServiceOpen() {
        return serviceOpen;
    }

    public boolean isUploadExampaperOpen() {
        return uploadExampaperOpen;
    }
}
