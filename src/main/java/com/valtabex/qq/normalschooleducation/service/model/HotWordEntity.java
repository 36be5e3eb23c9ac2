package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One hot search word, shown as a chip on the search screen.
 */
public class HotWordEntity {

    /**
     * hot reads false when the response leaves it out.
     */
    private boolean hot;
    private String title;

    public boolean isHot() {
        return hot;
    }

    public String getTitle() {
        return title;
    }
}
