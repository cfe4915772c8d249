/*
 * When the login area is tapped, opens the SDK login screen over the fragment's activity;
 * LoginCallback2 later reaches back through the fragment field to refresh the header.
 */
package com.obrotor.android.me;

import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;

class LoginClickListener implements View.OnClickListener {

    final MeFragment fragment;

    LoginClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        loginService.showLogin(fragment.getActivity(), new LoginCallback2(this));
    }

} // end class
