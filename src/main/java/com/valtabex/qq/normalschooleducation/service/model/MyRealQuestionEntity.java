/*
 * Holds one page of the user's uploaded questions, with totalPage and the page's ListBean items.
 * Each item keeps the province and city names, the text and pictures, and the review outcome in
 * confirmDate, comment and status. MallOrderPresenter.getPageUploadQuestion passes it whole to the
 * view.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of the questions the user uploaded.
 */
public class MyRealQuestionEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One upload: status 0 in review, 1 passed, 2 rejected.
     */
    public static class ListBean {

        private String provinces;
        private String cityName;
        private String description;
        private String images;
        private String confirmDate;
        private String comment;
        /**
         * A missing status reads as 0, which the class comment counts as in review.
         */
        private int status;

        public String getProvinces() {
            return provinces;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDescription() {
            return description;
        }

        public String getImages() {
            return images;
        }

        public String getConfirmDate() {
            return confirmDate;
        }

        public String getComment() {
            return comment;
        }

        public int getStatus() {
            return status;
        }
    }
}
