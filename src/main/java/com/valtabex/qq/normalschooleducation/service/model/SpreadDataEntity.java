package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The user's promotion pictures.
 */
public class SpreadDataEntity {
}
