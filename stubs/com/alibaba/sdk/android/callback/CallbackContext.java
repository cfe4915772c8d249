/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.callback;

import android.content.Intent;

/**
 * The stand-in's screens answer at once, so no activity result is waited for and none is handed
 * on.
 */
public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
