package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The record of a day's random practice; no screen reads its members yet.
 */
public class DayPracticeRecordEntity {
}
