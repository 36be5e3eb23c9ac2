package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The prompt of a chapter; no screen reads its members yet.
 */
public class ChapterPromptEntity {
}
