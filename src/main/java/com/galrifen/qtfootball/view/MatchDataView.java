/*
 * Screen contract for match stats: loading and error states, plus refreshed data wrapped in a
 * ResponseMatchDataStatEntity of T.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;

/**
 * 比赛数据详情页面的view
 */
public interface MatchDataView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void refreshListData(ResponseMatchDataStatEntity<T> responseListEntity);

}
