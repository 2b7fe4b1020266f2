// Stand-in for com.baidu.location.BDLocation (Baidu location SDK): one fix as LocationClient hands
// it to its listeners.
package com.baidu.location;

public class BDLocation {

    // The fix came from the network (the only kind the stand-in client makes).
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final String mTime;
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddrStr;
    private final String mProvince;
    private final String mCity;

    BDLocation(int locType, String time, double latitude, double longitude, String addrStr,
               String province, String city) {
        mLocType = locType;
        mTime = time;
        mLatitude = latitude;
        mLongitude = longitude;
        mAddrStr = addrStr;
        mProvince = province;
        mCity = city;
    }

    public int getLocType() {
        return mLocType;
    }

    /**
     * The time of the fix, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getTime() {
        return mTime;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }
}
