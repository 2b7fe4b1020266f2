package com.galrifen.qtfootball.presenter;

/**
 * 对比页面列表common的presenter
 */
public interface CompareListPresenter<T> {

    /**
     * 加载对比数据
     *
     * @param requestTag
     * @param event_tag
     * @param type 对比类型
     * @param compareId1
     * @param compareId2
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadCompareData(String requestTag, int event_tag, int type, String compareId1, String compareId2, boolean isSwipeRefresh);

    /**
     * Takes the same arguments as loadCompareData, for comparisons made inside a match.
     */
    void loadCompareDataInMatch(String requestTag, int event_tag, int type, String compareId1, String compareId2, boolean isSwipeRefresh);

    /**
     * 条目点击的监听
     *
     * @param position
     * @param entity
     */
    void onItemClickListener(int position, T entity);

}
