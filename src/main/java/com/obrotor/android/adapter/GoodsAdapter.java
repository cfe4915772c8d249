/*
 * Shows a channel's goods: setData takes the list out of a GoodsChannelModel, and getView inflates
 * or reuses an item_goods row, then fills its title, its price after a ¥ sign, and its image
 * through ImageLoader. setData does not notify the list itself, so the caller must do so after
 * handing over new data.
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
import com.obrotor.android.model.GoodsChannelModel;
import com.obrotor.android.model.GoodsModel;
import com.obrotor.android.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's goods, one item_goods row each.
 */
public class GoodsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Empty until setData, so the list has no rows before the first answer arrives. setData holds
     * the model's own list, not a copy.
     */
    private List<GoodsModel> goods = new ArrayList<>();

    public GoodsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(GoodsChannelModel data) {
        goods = data.getGoods();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public GoodsModel getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows come from this same adapter, so they always have the three views filled
        // below.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_goods, parent, false);
        GoodsModel item = goods.get(position);
        ((TextView) row.findViewById(R.id.goods_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.goods_price)).setText("¥" + item.getPrice());
        ImageLoader.displayImage(item.getImg(), (ImageView) row.findViewById(R.id.goods_image));
        return row;
    }
}
