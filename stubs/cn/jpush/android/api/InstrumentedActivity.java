/* Stand-in for the push SDK's base activity, which the served push SDK lacks: a plain Activity. */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
