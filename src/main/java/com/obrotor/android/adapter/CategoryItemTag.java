package com.obrotor.android.adapter;

/**
 * Tag of a drawer row: the category's name and id.
 */
public class CategoryItemTag {
    public final String name;
    public final int cid;

    CategoryItemTag(String name, int cid) {
        this.name = name;
        this.cid = cid;
    }
}
