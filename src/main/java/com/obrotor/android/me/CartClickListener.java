/*
 * When tapped, shows the SDK shopping cart over the fragment's activity, with a CartCallback that
 * reports a successful payment.
 */
package com.obrotor.android.me;

import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.CartService;

class CartClickListener implements View.OnClickListener {

    final MeFragment fragment;

    CartClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlibabaSDK.getService(CartService.class).showCart(fragment.getActivity(), new CartCallback(this));
    }

} // end class
