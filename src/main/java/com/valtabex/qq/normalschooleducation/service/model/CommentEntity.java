/*
 * Each row of the comment list is either a comment with its author, likes and replies, or an
 * advert when advertise is set. A reply has the same like fields as a comment, but no replies of
 * its own.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * A comment on a question with its replies; a row of the list may instead carry an advert.
 */
public class CommentEntity {

    private AdvertiseEntity advertise;
    private String content;
    private int id;
    private boolean isUserComment;
    private List<ReplyListBean> replyList;
    private boolean showAllReply;
    private int thumbUp;
    /**
     * thumbUp is the like count and thumbUpEd tells whether this user liked the comment. Neither
     * has a setter, so only a fresh parse changes them.
     */
    private boolean thumbUpEd;
    private String userIcon;
    private String userName;

    public AdvertiseEntity getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseEntity advertise) {
        this.advertise = advertise;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public boolean isIsUserComment() {
        return isUserComment;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public boolean isShowAllReply() {
        return showAllReply;
    }

    /**
     * showAllReply and advertise are the only fields with setters, so only these two can change
     * after parsing. showAllReply starts false when the parsed data lacks it.
     */
    public void setShowAllReply(boolean showAllReply) {
        this.showAllReply = showAllReply;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public boolean isThumbUpEd() {
        return thumbUpEd;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public static class ReplyListBean {

        private String content;
        private int id;
        private int thumbUp;
        private boolean thumbUpEd;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public boolean isThumbUpEd() {
            return thumbUpEd;
        }

        public String getUserName() {
            return userName;
        }
    }
}
