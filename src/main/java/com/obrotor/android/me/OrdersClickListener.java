package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;

/**
 * Opens the order list page in the in-app web view.
 */
class OrdersClickListener implements View.OnClickListener {

    final MeFragment fragment;

    OrdersClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // WebViewActivity reads the "url" and "title" extras; keys must match there.
        intent.putExtra("url", "https://h5.m.taobao.com/mlapp/olist.html?");
        intent.putExtra("title", "我的订单");
        fragment.startActivity(intent);
    }

} // end class
