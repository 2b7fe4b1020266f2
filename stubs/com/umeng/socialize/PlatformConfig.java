// Stand-in for com.umeng.socialize.PlatformConfig (Umeng social SDK). Sign-in and share services
// are not rebuilt: the platform keys are only kept.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinAppId;
    private static String sWeixinAppSecret;
    private static String sSinaAppKey;
    private static String sSinaAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        sSinaAppKey = appKey;
        sSinaAppSecret = appSecret;
    }
}
