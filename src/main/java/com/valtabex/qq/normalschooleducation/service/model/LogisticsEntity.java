package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Shipping track of a mall order; no screen reads its members yet.
 */
public class LogisticsEntity {
}
