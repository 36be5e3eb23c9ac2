package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The combo offer of a question set; no screen reads its members yet.
 */
public class ComboEntity {
}
