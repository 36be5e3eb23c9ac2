package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Mall order detail; no screen reads its members yet.
 */
public class MallOrderDetailEntity {
}
