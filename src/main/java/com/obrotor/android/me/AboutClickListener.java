/*
 * Opens the about page in a WebViewActivity when tapped, passing its URL and a title as intent
 * extras.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;
import com.obrotor.android.util.ConfigUtil;

class AboutClickListener implements View.OnClickListener {

    final MeFragment fragment;

    AboutClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // The host is read from the DG_URL config value on every tap, and the page is requested
        // over plain http.
        intent.putExtra("url", "http://" + ConfigUtil.getValue("DG_URL") + "/wap/about");
        intent.putExtra("title", "关于我们");
        fragment.startActivity(intent);
    }

} // end class
