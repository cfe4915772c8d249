/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.login.callback;

public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
