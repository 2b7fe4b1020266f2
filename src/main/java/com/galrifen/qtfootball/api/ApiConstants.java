/*
 * Holds app-wide constants, grouped in nested classes: the external storage base path and the
 * image cache folder, timing delays in milliseconds, activity request codes, and an empty group
 * for URLs.
 */
package com.galrifen.qtfootball.api;

import android.os.Environment;

/**
 * 常量类。放置一些API相关的常量
 * <h3>使用方法</h3>
 * <p>如果有一系列相关的常量值则将他们放置在一个内部类中，当然如果只有一个则无所谓</p>
 */
public class ApiConstants {

    /** 路径 */
    public static final class Paths {
        /** 基础路径 */
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

        /** 本地默认图片目录 */
        public static final String IMAGE_LOADER_CACHE_PATH = "/QTFootball/Images/";
    }

    public static final class Integers {
        public static final int SPLASH_DUR_TIME = 5000;
        // 数据加载延时(ms)
        public static final int DEBUG_DATA_LOADING_TIME = 2000;
        // fragment分页加载delayTime
        public static final int PAGE_LAZY_LOAD_DELAY_TIME_MS = 200;
        public static final int Frame_LAZY_LOAD_DELAY_TIME_MS = 500;

    }

    /**响应请求码**/
    public static final class ActivityRequestCode{
        public static final int ACTIVITY_COMPARE = 7000;
        /**
         * Offsets from ACTIVITY_COMPARE give 7001, 7002 and 7003. Every request code must stay
         * distinct so a returning result can be matched to the screen that started it.
         */
        public static final int ACTIVITY_COMPARE_TYPE_CHOOSE = ACTIVITY_COMPARE + 1;
        public static final int ACTIVITY_ATTENTION_CHOOSE = ACTIVITY_COMPARE + 2;
        public static final int ACTIVITY_LOGIN = ACTIVITY_COMPARE + 3;

        public static final int ACTIVITY_SHARE = 765;
    }

    /**URL请求相关**/
    public static final class Urls {
    }
}
