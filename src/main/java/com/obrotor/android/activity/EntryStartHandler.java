/*
 * Acts on EntryActivity's delayed splash message. For what 0 it opens MainActivity, using the
 * context from AppContext, and then finishes the splash so Back does not return to it; it ignores
 * any other what.
 */
package com.obrotor.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obrotor.android.common.AppContext;

class EntryStartHandler extends Handler {
    final EntryActivity activity;

    EntryStartHandler(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Intent intent = new Intent(AppContext.getContext(), MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
