package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;

/**
 * The result of a handed-in exam paper, passed on to the result screen.
 */
public class CommitExamPaperEntity implements Serializable {
}
