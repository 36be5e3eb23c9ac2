package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The video a scanned QR code points at.
 */
public class ScanVideoEntity {
}
