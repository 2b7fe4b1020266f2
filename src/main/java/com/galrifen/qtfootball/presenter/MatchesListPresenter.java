package com.galrifen.qtfootball.presenter;

import com.galrifen.qtfootball.bean.MatchEntity;

/**
 * 赛事列表的presenter
 */
public interface MatchesListPresenter extends ListPresenter<MatchEntity> {

    /**
     * 加载某项赛事所有的比赛
     *
     * @param requestTag 请求tag
     * @param eventTag 请求标记区分加载和下拉刷新
     * @param type 赛事id
     * @param offset 偏移数值
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListDatabyPage(String requestTag, int eventTag, String type, int offset, boolean isSwipeRefresh);

    /**
     * 加载某项赛事某一轮赛程
     *
     * @param request_tag 请求tag
     * @param event_tag 请求标记区分加载和下拉刷新
     * @param type 轮次
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListDatabyTurn(String request_tag, int event_tag, int type, boolean isSwipeRefresh);

    /**
     * 加载某个球队所有的比赛
     *
     * @param requestTag 请求tag
     * @param eventTag 请求标记区分加载和下拉刷新
     * @param teamId 每支球队的ID
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListDataByTeam(String requestTag, int eventTag, String teamId, boolean isSwipeRefresh);

}
