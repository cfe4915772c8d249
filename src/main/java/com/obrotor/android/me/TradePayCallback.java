/*
 * Receives the trade outcome for items opened by AmountPage.openItemDetail: a successful payment
 * shows a fixed toast, and a failure is ignored.
 */
package com.obrotor.android.me;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.obrotor.android.util.ToastUtil;

class TradePayCallback implements TradeProcessCallback{
	final AmountPage fragment;
	
    TradePayCallback(AmountPage f) {
        this.fragment = f;
    }

	@Override
	public void onFailure(int code, String msg) {
		
	}

	@Override
	public void onPaySuccess(TradeResult tradeResult) {
		ToastUtil.show("支付成功");
	}}
