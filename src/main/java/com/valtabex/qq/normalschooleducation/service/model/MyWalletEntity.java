package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The user's wallet; no screen reads its members yet.
 */
public class MyWalletEntity {
}
