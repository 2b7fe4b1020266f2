package com.galrifen.qtfootball.presenter;

/**
 * Key Value页面列表common的presenter
 */
public interface HashListPresenter<T> {

    /**
     * 加载列表内容
     *
     * @param request_tag
     * @param event_tag
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListData(String request_tag, int event_tag, boolean isSwipeRefresh);

    /**
     * 条目点击的监听
     *
     * @param requestTag
     * @param position
     * @param entity
     */
    void onItemClickListener(String requestTag, int position, T entity);

}
