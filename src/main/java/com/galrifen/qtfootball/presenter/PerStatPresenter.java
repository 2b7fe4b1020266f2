package com.galrifen.qtfootball.presenter;

/**
 * 单球员详情列表common的presenter
 */
public interface PerStatPresenter {

    /**
     * 加载单球员详情
     *
     * @param request_tag
     * @param event_tag
     * @param competitionId
     * @param playerId 球员id
     * @param statType 数据类型
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadPerStatData(String request_tag, int event_tag, int competitionId, String playerId, int statType, boolean isSwipeRefresh);

}
