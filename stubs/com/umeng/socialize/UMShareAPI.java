// Stand-in for com.umeng.socialize.UMShareAPI (Umeng social SDK). Sign-in services are not
// rebuilt: every call answers its listener at once with onComplete, with data the stand-in makes
// from the platform's name (e.g. uid "weixin-standin-user"), under the keys the app reads.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    // The action numbers handed to UMAuthListener.
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", userOf(platform));
        data.put("access_token", tokenOf(platform));
        listener.onComplete(platform, ACTION_AUTH, data);
    }

    /**
     * Weibo answers uid, profile_image_url, access_token and screen_name; WeChat answers openid,
     * headimgurl, nickname and sex. No picture exists, so the image URLs are empty.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<String, String>();
        if (platform == SHARE_MEDIA.SINA) {
            data.put("uid", userOf(platform));
            data.put("profile_image_url", "");
            data.put("access_token", tokenOf(platform));
            data.put("screen_name", userOf(platform));
        } else {
            data.put("openid", userOf(platform));
            data.put("headimgurl", "");
            data.put("nickname", userOf(platform));
            data.put("sex", "1");
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }

    /**
     * Nothing waits for a result: every call above has already answered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String userOf(SHARE_MEDIA platform) {
        return platform.name().toLowerCase(Locale.US) + "-standin-user";
    }

    private static String tokenOf(SHARE_MEDIA platform) {
        return platform.name().toLowerCase(Locale.US) + "-standin-token";
    }
}
