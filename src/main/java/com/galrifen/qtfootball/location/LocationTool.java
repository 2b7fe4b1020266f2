/*
 * Runs a Baidu LocationClient that feeds position results to a GetCityAndProvinceListener through
 * a LocationListener wrapper. The constructor only stores the context and listener. start builds
 * the client, registers the wrapper, applies high-accuracy GPS options and starts requesting, and
 * stop halts the client if it is running.
 */
package com.galrifen.qtfootball.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationTool {

    private Context context;
    private BDLocationListener myListener;
    private GetCityAndProvinceListener listener;

    public LocationTool(Context context, GetCityAndProvinceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private LocationClient mLocationClient = null;

    /**
     * Each call creates a new wrapper and client and overwrites mLocationClient, so call stop
     * before starting again, because stop only reaches the latest client.
     */
    public boolean start() {
        myListener = new LocationListener();
        ((LocationListener) myListener).setGetWhereWithCityAndProvinceListener(listener);
        mLocationClient = new LocationClient(context); // 声明LocationClient类

        mLocationClient.registerLocationListener(myListener); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        option.setAddrType("all");
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 5000 ms span the client keeps locating every five seconds until stop.
        option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
        option.disableCache(true);// 禁止启用缓存定位
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        boolean success = false;
        if (mLocationClient != null) {
            mLocationClient.start();
            mLocationClient.requestLocation();
            success = true;
        }
        return success;
    }

    public void stop() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
