/*
 * Shows one category's listing. onCreate reads the category name and the "cid" id that
 * MainCategoryClickListener puts in the launching intent, titles the screen with the name, and
 * places an AmountPage built from that id into the main frame. The back button finishes the
 * activity through CategoryFinishListener, and onPause/onResume report to AnalyticsTracker.
 */
package com.obrotor.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.me.AmountPage;

public class CategoryActivity extends FragmentActivity {

    TextView backButton;
    TextView titleView;
    private String category;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getIntent().getStringExtra("category");
        // A missing "cid" extra falls back to 0, and the listing page is still built with that
        // value.
        categoryId = getIntent().getIntExtra("cid", 0);

        setContentView(R.layout.activity_category);

        titleView = (TextView) findViewById(R.id.gd_goods_title);
        backButton = (TextView) findViewById(R.id.gd_activity_back);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CategoryFinishListener(this));

        titleView.setText(category);

        // On a restore the manager brings the listing back itself.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.gd_main_frame, new AmountPage(0, categoryId));
            // commitAllowingStateLoss lets the add run even after state has been saved, at the
            // cost that the add may be missing from that saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }
}
