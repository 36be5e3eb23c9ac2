/*
 * Carries a ranking as one list of users, each with name, head picture, score, accuracy and answer
 * count. The list order is the rank order and no rank field exists, so a user's position in users
 * is their rank.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Ranking: the users in rank order.
 */
public class MyRankEntity {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * One ranked user.
     */
    public static class UsersBean {

        private String name;
        private String headImage;
        private int score;
        private int accurate;
        private int answerNum;

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getScore() {
            return score;
        }

        public int getAccurate() {
            return accurate;
        }

        public int getAnswerNum() {
            return answerNum;
        }
    }
}
