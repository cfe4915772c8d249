/*
 * When tapped, opens the help center page in a WebViewActivity, passing its URL and title as
 * extras.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;
import com.obrotor.android.util.ConfigUtil;

class HelpClickListener implements View.OnClickListener {

    final MeFragment fragment;

    HelpClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // The host is read from the DG_URL config value on each tap, then joined with plain http
        // and the path /wap/help.
        intent.putExtra("url", "http://" + ConfigUtil.getValue("DG_URL") + "/wap/help");
        intent.putExtra("title", "帮助中心");
        fragment.startActivity(intent);
    }

} // end class
