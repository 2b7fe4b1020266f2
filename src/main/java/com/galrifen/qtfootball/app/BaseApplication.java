/*
 * Sets up process-wide services when the app starts. The constructor registers share platform
 * settings. onCreate then starts location lookup, sets up Volley, Universal Image Loader with the
 * relative cache path from ApiConstants, the formation and national maps, Paper storage and the
 * user state, and then configures Umeng analytics. A static instance is published during onCreate,
 * and exitApp tears these services down before killing the process.
 */
package com.galrifen.qtfootball.app;

import android.app.Application;

import com.github.obsessive.library.base.BaseAppManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrifen.qtfootball.api.ApiConstants;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.bean.squard.FormationMap;
import com.galrifen.qtfootball.location.GetCityAndProvinceListener;
import com.galrifen.qtfootball.location.LocationTool;
import com.galrifen.qtfootball.utils.ImageLoaderHelper;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.NationalMap;
import com.galrifen.qtfootball.utils.VolleyHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import io.paperdb.Paper;

public class BaseApplication extends Application{
    private static BaseApplication instance;
    private Logger logger = Logger.getLogger(BaseApplication.class);
    public static boolean gifRunning=true;
    private LocationTool locationTool;

    /**
     * Location callback. Once both city and province are non-null it stops the tool, so updates
     * end. If either is null it only prints a failure and leaves the tool running, so more
     * callbacks can arrive.
     */
    private GetCityAndProvinceListener listener = new GetCityAndProvinceListener() {

        @Override
        public void getWithCityAndProvince(String city, String province) {
            if (city != null && province != null) {
                System.out.println("City == " + city
                        + " province == " + province);
                locationTool.stop();
            } else {
                System.out.println("定位失败,请重试");
            }

        }

        @Override
        public void getAllInfo(String allInfo) {
            System.out.println(allInfo);
        }
    };

    /**
     * Runs when the Application object is constructed, which comes before onCreate.
     */
    public BaseApplication(){
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY","YOUR_SINA_WEIBO_APP_SECRET");
    }
    /**
     * Returns null until onCreate has assigned instance.
     */
    public static BaseApplication getInstance(){
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        logger.i("Application starts");
        //初始化定位
        locationTool = new LocationTool(this,listener);
        // Relies on locationTool already being assigned, because the listener above calls stop()
        // on that field from its callback.
        locationTool.start();

        // ----------------------------------------------------
        // Volley网络服务配置初始化
        // ----------------------------------------------------
        VolleyHelper.getInstance().init(this);

        // ----------------------------------------------------
        // UIL图片加载服务初始化
        // ----------------------------------------------------
        instance = this;
        // UIL must be initialized before any image is displayed. The configuration is built from
        // the relative folder IMAGE_LOADER_CACHE_PATH.
        ImageLoader
                .getInstance()
                .init(ImageLoaderHelper.getInstance(this).getImageLoaderConfiguration(
                        ApiConstants.Paths.IMAGE_LOADER_CACHE_PATH));
        //FormationMAp--- model
        FormationMap.getInstance().init(this);
        //QTGR   国家 map model
        NationalMap.getInstance().init(this);
        // 本地存储(Paper)与登录状态
        Paper.init(this);
        UserEntity.init(this);
        // 友盟统计配置
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    public static void main(String[] args) {

    }
    @Override
    public void onLowMemory() {
        // Low memory releases the in-memory image cache; the process keeps running.
        ImageLoader.getInstance().clearMemoryCache();
        super.onLowMemory();
    }

    /**
     * Order matters here. Location updates stop and the activity manager is cleared, then
     * analytics is told of the kill, and only then is the process killed, because nothing after
     * killProcess runs.
     */
    public void exitApp() {
        /** 删除界面 * */
        locationTool.stop();
        BaseAppManager.getInstance().clear();
        System.gc();
        MobclickAgent.onKillProcess(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
