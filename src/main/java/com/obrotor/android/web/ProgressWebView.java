/*
 * A WebView with a 2 dp horizontal progress bar laid over its top edge, kept in step with page
 * loading by a ProgressChromeClient installed in the constructor.
 */
package com.obrotor.android.web;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.obrotor.android.R;
import com.obrotor.android.util.DimenUtil;

public class ProgressWebView extends WebView {

    /**
     * Package-visible so ProgressChromeClient can show, hide and advance it.
     */
    ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams progressBarParams = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                DimenUtil.dpToPx(context, 2),
                0, 0);
        progressBar.setLayoutParams(progressBarParams);
        // Clipped from the left, so the blue fills only the completed fraction of the bar's width.
        ClipDrawable progressDrawable = new ClipDrawable(
                new ColorDrawable(context.getResources().getColor(R.color.Blue)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
        addView(progressBar);
        // Replacing this chrome client later would stop the bar from updating.
        setWebChromeClient(new ProgressChromeClient(this));
    }

} // end class
