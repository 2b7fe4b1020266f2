/*
 * Team match data screen: loading and error states, data as a ResponseEntity of T, and taps that
 * open one stat's detail.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.ResponseEntity;

/**
 * 球队比赛数据页面的view
 */
public interface TeamMatchDataView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void refreshTeamMathcDataListData(ResponseEntity<T> responseEntity);

    /**
     * 条目点击，进入单项数据详情
     */
    void navigateToPerDataDetail(int position, T entity);

}
