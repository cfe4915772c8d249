/*
 * Feeds a list with banner rows: setData swaps in a list, and getView inflates or reuses an
 * item_discover row, then fills its title text and loads its image through ImageLoader. setData
 * does not call notifyDataSetChanged, so whoever sets new data must notify the list before it
 * redraws.
 */
package com.obrotor.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrotor.android.R;
import com.obrotor.android.model.BannerModel;
import com.obrotor.android.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover banners, one item_discover row each with its image and title.
 */
public class BannerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before setData. setData keeps the caller's own list rather
     * than a copy, so later changes to that list show up in the rows.
     */
    private List<BannerModel> banners = new ArrayList<>();

    public BannerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<BannerModel> data) {
        banners = data;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public BannerModel getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a different banner once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every row has the same layout, so both views are always
        // there to fill.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_discover, parent, false);
        BannerModel banner = banners.get(position);
        ((TextView) row.findViewById(R.id.discover_title)).setText(banner.getTitle());
        ImageLoader.displayImage(banner.getImg(), (ImageView) row.findViewById(R.id.discover_image));
        return row;
    }
}
