package com.galrifen.qtfootball.presenter;

/**
 * Match详情页面数据common的presenter
 */
public interface MatchDataPresenter {

    /**
     * 加载比赛数据
     *
     * @param request_tag
     * @param event_tag
     * @param match_id 比赛id
     * @param type  比赛类型
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadMatchData(String request_tag, int event_tag, String match_id, int type, boolean isSwipeRefresh);

}
