/*
 * Finishes GoodsActivity at once on click, whatever the web view's page history holds.
 */
package com.obrotor.android.activity;

import android.view.View;

class GoodsCloseListener implements View.OnClickListener {
    final GoodsActivity activity;

    GoodsCloseListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
