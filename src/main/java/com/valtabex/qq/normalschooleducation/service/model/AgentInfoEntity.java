package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The user's agent information; no screen reads its members yet.
 */
public class AgentInfoEntity {
}
