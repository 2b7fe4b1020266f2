package com.galrifen.qtfootball.presenter;

/**
 * Match事件页面列表common的presenter
 */
public interface EventListPresenter<T> {

    /**
     * 加载事件数据
     *
     * @param request_tag
     * @param event_tag
     * @param matchId 比赛ID
     * @param type 比赛类型
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadEventData(String request_tag, int event_tag, String matchId, int type, boolean isSwipeRefresh);

    /**
     * 条目点击的监听
     *
     * @param position
     * @param entity
     */
    void onItemClickListener(int position, T entity);

}
