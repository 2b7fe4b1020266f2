/*
 * Same loading and error callbacks as the other screen contracts; the data arrives as a
 * ResponsePerStatEntity of T.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;

/**
 * 单项数据详情页面的view
 */
public interface PerStatView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void refreshListData(ResponsePerStatEntity<T> responseListEntity);

}
