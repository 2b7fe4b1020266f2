/*
 * List screen whose rows are grouped under keys; it takes refresh and load-more results through
 * separate calls, and a tap carries the group's key along with a position and entity.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;

/**
 * Key Value页面列表的common view
 */
public interface QtHashListView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    /**
     * 下拉刷新拿到的数据
     */
    void refreshListData(ResponseHashListEntity<T> responseListEntity);

    /**
     * 上拉加载更多拿到的数据
     */
    void addMoreListData(ResponseHashListEntity<T> responseListEntity);

    /**
     * 条目点击，key为条目所在列表的key
     */
    void navigateToNewsDetail(String key, int position, T entity);

}
