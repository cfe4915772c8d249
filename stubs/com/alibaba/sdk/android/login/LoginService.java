/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

/**
 * Keeps one session in memory: showLogin signs a local user in, logout clears it; both report
 * success.
 */
public class LoginService {

    private Session session = new Session(null);

    public Session getSession() {
        return session;
    }

    public void showLogin(Activity activity, LoginCallback callback) {
        User user = new User();
        user.nick = "本地用户";
        session = new Session(user);
        callback.onSuccess(session);
    }

    public void logout(Activity activity, LogoutCallback callback) {
        session = new Session(null);
        callback.onSuccess();
    }
}
