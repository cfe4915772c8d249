/*
 * Handles the result of a logout started by LogoutClickListener: on success it shows a toast and
 * resets the fragment's header to the logged-out avatar and prompt, while failures are ignored.
 */
package com.obrotor.android.me;

import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.obrotor.android.util.ToastUtil;

class LogoutCallback2 implements LogoutCallback {

    final LogoutClickListener logoutListener;

    LogoutCallback2(LogoutClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onFailure(int code, String msg) {}

    @Override
    public void onSuccess() {
        ToastUtil.show("已退出");
        logoutListener.fragment.refreshUserInfo();
    }

} // end class
