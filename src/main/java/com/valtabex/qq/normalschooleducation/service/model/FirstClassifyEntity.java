package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A home classification; no screen reads its members yet.
 */
public class FirstClassifyEntity {
}
