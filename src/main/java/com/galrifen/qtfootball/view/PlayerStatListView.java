/*
 * Player stat list screen: shows and hides loading, reports errors, takes a refreshed
 * ResponsePlayerStatEntity and opens a tapped row's entity.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;

/**
 * 球员数据列表页面的view
 */
public interface PlayerStatListView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void refreshListData(ResponsePlayerStatEntity<T> responseListEntity);

    /**
     * 条目点击
     */
    void navigateToNewsDetail(int position, T entity);

}
