package com.galrifen.qtfootball.presenter;

/**
 * 排行榜页面列表common的presenter
 */
public interface StatListPresenter<T> {

    /**
     * 加载列表内容
     *
     * @param request_tag
     * @param event_tag
     * @param tournamentId 项目id
     * @param type
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListData(String request_tag, int event_tag, int tournamentId, String type, boolean isSwipeRefresh);

    /**
     * 条目点击的监听
     *
     * @param position
     * @param entity
     */
    void onItemClickListener(int position, T entity);

}
