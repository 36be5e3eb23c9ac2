package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A VIP package.
 */
public class VipEntity {
}
