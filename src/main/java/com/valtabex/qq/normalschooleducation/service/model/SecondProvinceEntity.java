package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An entry of the province map.
 */
public class SecondProvinceEntity {
}
