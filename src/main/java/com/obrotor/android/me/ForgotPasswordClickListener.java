/*
 * When tapped, opens a fixed password-recovery web page in a WebViewActivity, with a title for
 * forgotten passwords.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;

class ForgotPasswordClickListener implements View.OnClickListener {

    final MeFragment fragment;

    ForgotPasswordClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // Unlike the help, about and treaty pages, this URL is absolute and does not depend on the
        // DG_URL config value.
        intent.putExtra("url", "https://u.m.taobao.com/reg/retrieve_pwd_index.htm?");
        intent.putExtra("title", "忘记密码");
        fragment.startActivity(intent);
    }

} // end class
