/*
 * Opens MainActivity's category drawer, the one holding drawerList, when the menu button is
 * clicked.
 */
package com.obrotor.android.activity;

import android.view.View;

class MainDrawerOpenListener implements View.OnClickListener {
    final MainActivity activity;

    MainDrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(activity.drawerList);
    }
}
