/*
 * Lists the twelve fixed category names in the drawer. getView sets each row's text and tags the
 * row with a CategoryItemTag holding the name and an id equal to its position plus one. getItemId
 * gives the same id, so a click handler can read the category from either the item id or the tag.
 */
package com.obrotor.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrotor.android.R;

/**
 * The category drawer's rows; a category's id is its place in the table plus one.
 */
public class CategoryListAdapter extends BaseAdapter {

    /**
     * The order fixes the ids: each name's id is its index plus one, so 内衣 at index 2 has id 3,
     * and inserting a name shifts the ids of every name after it.
     */
    static final String[] categories = new String[]{"女装", "男装", "内衣", "鞋包", "配饰", "美妆",
            "母婴", "美食", "运动", "家居", "百货", "电器"};

    private final LayoutInflater inflater;

    public CategoryListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        return categories[position];
    }

    @Override
    public long getItemId(int position) {
        // Position 2 gives id 3, matching the cid that getView puts in the row's tag.
        return position + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_drawer must be a TextView, since the row is cast to one whether it was
        // inflated or recycled.
        TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.item_drawer, parent, false));
        row.setText(categories[position]);
        row.setTag(new CategoryItemTag(categories[position], position + 1));
        return row;
    }
}
