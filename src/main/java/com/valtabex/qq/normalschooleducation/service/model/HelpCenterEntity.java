package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Help centre reply; no screen reads its members yet.
 */
public class HelpCenterEntity {
}
