/*
 * Holds a menu category's id and its display name.
 */
package com.example.ordering.bean;

/**
 * 菜单分类.
 */
public class OrderingMenuBean {
    /**
     * The id is what the menu screen sends to ask for this category's dishes.
     */
    private String id, name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
