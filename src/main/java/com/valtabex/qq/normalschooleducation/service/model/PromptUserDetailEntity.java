package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An item of the spread detail list of a user.
 */
public class PromptUserDetailEntity {
}
