/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.session.model.Session;

public interface LoginCallback {

    void onSuccess(Session session);

    void onFailure(int code, String msg);
}
