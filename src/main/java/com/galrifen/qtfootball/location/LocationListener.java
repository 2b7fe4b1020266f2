package com.galrifen.qtfootball.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Receives the location client's fixes and hands the address, city and province on.
 */
public class LocationListener implements BDLocationListener {

    private GetCityAndProvinceListener listener;

    public void setGetWhereWithCityAndProvinceListener(GetCityAndProvinceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || listener == null) {
            return;
        }
        listener.getAllInfo(location.getAddrStr());
        listener.getWithCityAndProvince(location.getCity(), location.getProvince());
    }
}
