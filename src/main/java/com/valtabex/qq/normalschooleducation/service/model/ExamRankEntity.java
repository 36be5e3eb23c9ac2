package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The ranking of an exam paper; no screen reads its members yet.
 */
public class ExamRankEntity {
}
