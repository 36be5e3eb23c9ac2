package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Page of the promotion income details; no screen reads its members yet.
 */
public class IncomeDetailEntity {
}
