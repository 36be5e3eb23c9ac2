package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The lessons of a course; no screen reads its members yet.
 */
public class CourseDetailListEntity {
}
