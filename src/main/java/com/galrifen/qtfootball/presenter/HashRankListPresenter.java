package com.galrifen.qtfootball.presenter;

/**
 * Key Value页面的排名列表presenter
 */
public interface HashRankListPresenter<T> {

    /**
     * 加载球队排名
     *
     * @param request_tag
     * @param event_tag
     * @param tournament_id
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadRankData(String request_tag, int event_tag, int tournament_id, boolean isSwipeRefresh);

    /**
     * 加载球队详情排名
     *
     * @param request_tag
     * @param event_tag
     * @param tourment_id 项目id
     * @param rank_league_team_id 球队id
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadRankDataByPage(String request_tag, int event_tag, int tourment_id, int rank_league_team_id, boolean isSwipeRefresh);

    /**
     * 条目点击的监听
     *
     * @param requestTag
     * @param position
     * @param entity
     */
    void onItemClickListener(String requestTag,int position, T entity);

}
