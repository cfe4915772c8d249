/*
 * Checks the profile tab of MainActivity: signing in and out through LoginService, the pages its
 * rows open in WebViewActivity, and the cart row. JUnit builds a new test instance for each test,
 * so the field initialisers give every test a freshly set up MainActivity already switched to tab
 * 4. Their order matters, since openTab reads main. LoginService and CartService answer at once,
 * so each click's effect can be asserted without any waiting.
 */
package com.obrotor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.obrotor.android.R;
import com.obrotor.android.activity.MainActivity;
import com.obrotor.android.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MeFragment me = openTab(4);

    /**
     * Clicks the tab's button, idles the main looper so the switch completes, and returns the
     * second added fragment.
     */
    MeFragment openTab(int tab) {
        int[] buttons = {R.id.gd_tab_btn_0, R.id.gd_tab_btn_1, R.id.gd_tab_btn_2, R.id.gd_tab_btn_3, R.id.gd_tab_btn_4};
        main.findViewById(buttons[tab]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MeFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * Signed out means the sign-in prompt as the nickname and the default avatar resource.
     */
    void assertSignedOut() {
        assertEquals("登录 / 注册", me.nickname.getText().toString());
        assertEquals(R.drawable.default_avatar, shadowOf(me.avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signingInShowsTheNickAndSigningOutResetsTheProfile() {
        assertSignedOut();
        // LoginService signs a local user in at once, so the nickname and the toast are already
        // there right after the click.
        me.loginLayout.performClick();
        assertEquals("本地用户", me.nickname.getText().toString());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        me.logout.performClick();
        assertSignedOut();
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileTabShowsASignOutMadeWhileAnotherTabWasShown() {
        openTab(0);
        me.loginLayout.performClick();
        // Signs out directly through the shared LoginService while the profile tab is hidden.
        // getService returns one instance per type, so the tab has to pick up the changed session
        // when it is shown again.
        AlibabaSDK.getService(LoginService.class).logout(main, new LogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        openTab(4);
        assertSignedOut();
    }

    @Test
    public void eachPageRowOpensTheWebScreenWithItsUrlAndTitle() {
        View[] rows = {me.orders, me.forgotPassword, me.help, me.treaty, me.about};
        String[][] pages = {
                {"https://h5.m.taobao.com/mlapp/olist.html?", "我的订单"},
                {"https://u.m.taobao.com/reg/retrieve_pwd_index.htm?", "忘记密码"},
                {"http://localhost:8090/wap/help", "帮助中心"},
                {"http://localhost:8090/wap/treaty", "用户协议"},
                {"http://localhost:8090/wap/about", "关于我们"}};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getNextStartedActivity hands out started intents in order, so each pass reads the
            // intent from its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pages[i][0], intent.getStringExtra("url"));
            assertEquals(pages[i][1], intent.getStringExtra("title"));
        }
    }

    @Test
    public void theCartAnswersUnpaidWithNoToast() {
        me.cart.performClick();
        // CartService logs one line and answers with a failure, and that failure must produce no
        // toast.
        assertEquals(1, ShadowLog.getLogsForTag("CartService").size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
