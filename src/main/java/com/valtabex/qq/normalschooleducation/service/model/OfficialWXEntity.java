package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Official WeChat account code or picture; no screen reads its members yet.
 */
public class OfficialWXEntity {
}
