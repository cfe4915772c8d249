/*
 * Receives the outcome of the cart opened by CartClickListener: a successful payment shows a
 * toast.
 */
package com.obrotor.android.me;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.obrotor.android.util.ToastUtil;

class CartCallback implements TradeProcessCallback {

    final CartClickListener cartListener;

    CartCallback(CartClickListener cartListener) {
        this.cartListener = cartListener;
    }

    @Override
    public void onFailure(int code, String msg) {}

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        ToastUtil.show("支付成功");
    }

} // end class
