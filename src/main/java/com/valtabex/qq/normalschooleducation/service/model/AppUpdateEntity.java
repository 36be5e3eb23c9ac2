package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The latest app version; no screen reads its members yet.
 */
public class AppUpdateEntity {
}
