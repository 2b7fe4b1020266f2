package com.galrifen.qtfootball.location;

/**
 * 获取地址信息
 */
public interface GetCityAndProvinceListener {

    /**
     * 完整信息
     *
     * @param where
     */
    void getAllInfo(String where);

    /**
     * 城市与省份
     *
     * @param cityName
     * @param provinceName
     */
    void getWithCityAndProvince(String cityName, String provinceName);
}
