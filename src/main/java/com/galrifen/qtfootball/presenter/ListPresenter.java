package com.galrifen.qtfootball.presenter;

/**
 * List页面列表common的presenter
 */
public interface ListPresenter<T> {

    /**
     * 加载列表内容
     *
     * @param request_tag
     * @param event_tag
     * @param category_id 分类id
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListData(String request_tag, int event_tag, String category_id, boolean isSwipeRefresh);

    /**
     * 单条新闻点击的监听
     *
     * @param position
     * @param entity
     */
    void onItemClickListener(int position, T entity);

}
