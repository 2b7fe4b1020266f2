// Stand-in for com.umeng.socialize.media.WBShareCallBackActivity (Umeng social SDK), the screen
// the Weibo app returns to after a share. The stand-in never leaves the app, so it is a plain
// Activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
