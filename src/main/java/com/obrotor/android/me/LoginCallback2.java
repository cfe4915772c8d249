/*
 * Handles the result of the login screen opened by LoginClickListener: on success it redraws the
 * fragment's avatar and nickname, then shows a toast.
 */
package com.obrotor.android.me;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.obrotor.android.util.ToastUtil;

class LoginCallback2 implements LoginCallback {

    final LoginClickListener loginListener;

    LoginCallback2(LoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onFailure(int code, String msg) {}

    @Override
    public void onSuccess(Session session) {
        loginListener.fragment.refreshUserInfo();
        ToastUtil.show("登录成功");
    }

} // end class
