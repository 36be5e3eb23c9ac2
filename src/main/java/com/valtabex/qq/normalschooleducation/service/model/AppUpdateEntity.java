/*
 * A read-only reply describing the newest version: its numeric code, its display name, its text in
 * content and the package link in downloadUrl.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The latest app version.
 */
public class AppUpdateEntity {

    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
