/*
 * Opens CategoryActivity for a clicked drawer row. The row view's tag must be a CategoryItemTag,
 * whose name and cid become the "category" and "cid" extras that CategoryActivity reads; the
 * drawer closes after the launch.
 */
package com.obrotor.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrotor.android.adapter.CategoryItemTag;

class MainCategoryClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryItemTag tag = (CategoryItemTag) view.getTag();
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("category", tag.name);
        intent.putExtra("cid", tag.cid);
        activity.startActivity(intent);
        activity.drawerLayout.closeDrawer(activity.drawerList);
    }
}
