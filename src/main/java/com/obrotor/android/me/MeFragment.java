/*
 * Builds the account screen: it inflates the layout, caches its views, draws the user header from
 * the login session, and wires each row to a listener that keeps a reference back to this
 * fragment. Web rows open WebViewActivity, while cart, login and logout go through the SDK
 * services, and the login and logout callbacks call refreshUserInfo to redraw the header. Order
 * matters: onCreateView fills the view fields before onViewCreated attaches listeners to them.
 * Page visits are reported to the analytics tracker between onResume and onPause.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.util.ImageLoader;
import com.github.siyamed.shapeimageview.CircularImageView;

public class MeFragment extends Fragment {

    /**
     * View references set by onCreateView; they stay null until it runs, so refreshUserInfo and
     * onViewCreated rely on it having run first.
     */
    TextView orders;
    TextView cart;
    TextView forgotPassword;
    TextView help;
    TextView treaty;
    TextView about;
    TextView logout;
    LinearLayout loginLayout;
    CircularImageView avatar;
    TextView nickname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        orders = (TextView) view.findViewById(R.id.orders);
        cart = (TextView) view.findViewById(R.id.cart);
        forgotPassword = (TextView) view.findViewById(R.id.forgot_password);
        help = (TextView) view.findViewById(R.id.help);
        treaty = (TextView) view.findViewById(R.id.treaty);
        about = (TextView) view.findViewById(R.id.about);
        logout = (TextView) view.findViewById(R.id.logout);
        loginLayout = (LinearLayout) view.findViewById(R.id.login_layout);
        avatar = (CircularImageView) view.findViewById(R.id.avatar);
        nickname = (TextView) view.findViewById(R.id.nickname);
        // Draws the header from the current session as soon as the views are found, so the screen
        // is correct before any login callback arrives.
        refreshUserInfo();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the SDK's CallbackContext rather than to super.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orders.setOnClickListener(new OrdersClickListener(this));
        cart.setOnClickListener(new CartClickListener(this));
        forgotPassword.setOnClickListener(new ForgotPasswordClickListener(this));
        help.setOnClickListener(new HelpClickListener(this));
        treaty.setOnClickListener(new TreatyClickListener(this));
        about.setOnClickListener(new AboutClickListener(this));
        loginLayout.setOnClickListener(new LoginClickListener(this));
        logout.setOnClickListener(new LogoutClickListener(this));
    } // end onViewCreated()

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("MeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("MeFragment");
    }

    public void refreshUserInfo() {
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        Session session = loginService.getSession();
        // Logged in shows the SDK user's avatar and nick; otherwise the default avatar and a
        // login/register prompt, which a tap on loginLayout turns into the login screen.
        if (session.isLogin()) {
            User user = session.getUser();
            ImageLoader.displayImage(user.avatarUrl, avatar);
            nickname.setText(user.nick);
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
            nickname.setText("登录 / 注册");
        }
    } // end refreshUserInfo()

} // end class
