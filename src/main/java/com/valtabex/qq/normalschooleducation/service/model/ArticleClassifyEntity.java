/*
 * The read-only id and name of one category, filled by reflection since the class has no setters.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * An article category.
 */
public class ArticleClassifyEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
