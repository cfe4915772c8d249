/*
 * When tapped, asks the SDK login service to log the user out, passing the fragment's activity and
 * a LogoutCallback2 that refreshes the header afterwards.
 */
package com.obrotor.android.me;

import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;

class LogoutClickListener implements View.OnClickListener {

    final MeFragment fragment;

    LogoutClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        loginService.logout(fragment.getActivity(), new LogoutCallback2(this));
    }

} // end class
