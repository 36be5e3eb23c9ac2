package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A paper the user can download; no screen reads its members yet.
 */
public class DownloadPaperEntity {
}
