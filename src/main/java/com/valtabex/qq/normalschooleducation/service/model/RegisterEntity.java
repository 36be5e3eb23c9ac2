/*
 * Holds the register response: a token string and a nested UserBean with id, mobile and VIP flag.
 * Nothing is assigned here, so a missing user leaves getUser null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Register response: the session token and the new user.
 */
public class RegisterEntity {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The registered user.
     */
    public static class UserBean {

        private int id;
        private String mobile;
        private boolean vip;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
