package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One goods line of an order to rate: read from mall/getCommentDetail, sent back with score and content to mall/commentOrder.
 */
public class EvaluationOrderListEntity {

    /**
     * orderId and productId have no accessors, but Gson reads and writes the fields, so they go
     * back to mall/commentOrder as received.
     */
    private int orderId;
    private int productId;
    private String title;
    private String picture;
    private int score;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
