/*
 * A read-only course record in which teachers lists each teacher's name and icon, and studyTime
 * and validateTime stay the server's strings rather than parsed dates.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * A course the user owns, with its teachers.
 */
public class CourseListEntity {

    private String courseRemark1;
    private int id;
    private String name;
    private String studyTime;
    /**
     * Null when the parsed data lacks it, so looping over it needs a null check.
     */
    private List<TeachersBean> teachers;
    private String validateTime;

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public static class TeachersBean {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
