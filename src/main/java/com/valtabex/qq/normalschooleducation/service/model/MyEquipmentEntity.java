package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One device of the user; no screen reads its members yet.
 */
public class MyEquipmentEntity {
}
