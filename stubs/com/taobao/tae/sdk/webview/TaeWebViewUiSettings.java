/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
    public String title;
}
