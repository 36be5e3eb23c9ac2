package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The lessons of a course, in chapters like the goods detail's.
 */
public class CourseDetailListEntity {

    /**
     * Reuses MallGoodsDetailEntity's lesson type, so changing that class changes how this reply
     * parses.
     */
    private List<MallGoodsDetailEntity.MallLessonsBean> mallLessons;

    public List<MallGoodsDetailEntity.MallLessonsBean> getMallLessons() {
        return mallLessons;
    }
}
