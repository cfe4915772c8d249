/*
 * When tapped, opens the user agreement page in a WebViewActivity, passing its URL and title as
 * extras.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;
import com.obrotor.android.util.ConfigUtil;

class TreatyClickListener implements View.OnClickListener {

    final MeFragment fragment;

    TreatyClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // Built over plain http from the DG_URL config value, read at tap time, plus the path
        // /wap/treaty.
        intent.putExtra("url", "http://" + ConfigUtil.getValue("DG_URL") + "/wap/treaty");
        intent.putExtra("title", "用户协议");
        fragment.startActivity(intent);
    }

} // end class
