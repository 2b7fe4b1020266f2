/*
 * Screen contract for one loaded object: loading, error and refreshed-data callbacks, typed by T.
 */
package com.galrifen.qtfootball.view;

/**
 * 单个数据对象页面的common view
 */
public interface CommonView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    /**
     * 下拉刷新拿到的数据
     */
    void refreshListData(T responseEntity);

}
