package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An evaluation of an order; no screen reads its members yet.
 */
public class EvaluationOrderListEntity {
}
