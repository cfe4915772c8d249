/*
 * Closes the CategoryActivity it was built with when its view is clicked, ending the category
 * screen.
 */
package com.obrotor.android.activity;

import android.view.View;

class CategoryFinishListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryFinishListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
