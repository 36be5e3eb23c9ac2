package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One pay discount; no screen reads its members yet.
 */
public class PayDiscountEntity {
}
