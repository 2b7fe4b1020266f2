// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK): the settings of a
// LocationClient. The stand-in client keeps them but locates the same way whatever they are.
package com.baidu.location;

/**
 * Each setter only stores its value in a private field; no code here reads any stored setting
 * back.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode mLocationMode;
    private boolean mOpenGps;
    private String mAddrType;
    private String mCoorType;
    private int mScanSpan;
    private boolean mDisableCache;
    private boolean mIsNeedLocationDescribe;
    private boolean mIsNeedLocationPoiList;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setAddrType(String addrType) {
        mAddrType = addrType;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void disableCache(boolean disableCache) {
        mDisableCache = disableCache;
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
        mIsNeedLocationDescribe = isNeed;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
        mIsNeedLocationPoiList = isNeed;
    }
}
