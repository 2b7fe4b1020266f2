/*
 * Team stat list screen: loading and error states, a refreshed ResponseTeamStatEntity of T, and
 * row taps passing position and entity.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.team.ResponseTeamStatEntity;

/**
 * 球队数据列表页面的view
 */
public interface TeamStatListView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void refreshListData(ResponseTeamStatEntity<T> responseListEntity);

    /**
     * 条目点击
     */
    void navigateToNewsDetail(int position, T entity);

}
