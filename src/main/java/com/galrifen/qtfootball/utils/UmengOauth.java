/*
 * Keeps one process-wide wrapper that runs Umeng OAuth authorisation, authorisation removal and
 * user-info lookup for a social platform. Every `getInstance` call rebinds the wrapper to the
 * caller's context. `UMShareAPI` is fetched on the first action and then kept. `onActivityResult`
 * does nothing until one of the three actions has created it.
 */
package com.galrifen.qtfootball.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengOauth {

    private static UmengOauth umengOauth;
    private UMShareAPI mShareAPI = null;
    private Context mContext;

    private UmengOauth(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked creation of the single instance; later calls skip construction and only
     * replace the stored context.
     */
    public static UmengOauth getInstance(Context context) {
        if (umengOauth == null) {
            synchronized (VolleyHelper.class) {
                if (umengOauth == null) {
                    umengOauth = new UmengOauth(context);
                }
            }
        } else {
            umengOauth.setContext(context);
        }
        return umengOauth;
    }

    //重新绑定context
    private void setContext(Context context) {
        this.mContext = context;
    }

    public void doOauth(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        if (mShareAPI == null)
            mShareAPI = UMShareAPI.get(mContext);
        // The cast needs `mContext` to be an `Activity` at call time; the cached API instance
        // still comes from the context used on its first fetch.
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
    }

    public void deleteOauth(SHARE_MEDIA platform, UMAuthListener umdelAuthListener) {
        if (mShareAPI == null)
            mShareAPI = UMShareAPI.get(mContext);
        mShareAPI.deleteOauth((Activity) mContext, platform, umdelAuthListener);
    }

    public void getPlatformInfo(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        if (mShareAPI == null)
            mShareAPI = UMShareAPI.get(mContext);
        mShareAPI.getPlatformInfo((Activity) mContext, platform, umAuthListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only if an OAuth action already fetched the API instance.
        if (mShareAPI != null)
            mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
