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
    private List<TeachersBean> teachers;
    private String validateTime;

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public void setCourseRemark1(String courseRemark1) {
        this.courseRemark1 = courseRemark1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public static class TeachersBean {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
