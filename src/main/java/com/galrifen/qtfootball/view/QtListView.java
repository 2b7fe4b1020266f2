/*
 * Paged list screen contract: loading and error states, the first page from refresh, further pages
 * from load-more, and row taps with their entity.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.ResponseListEntity;

/**
 * List页面列表的common view
 */
public interface QtListView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    /**
     * 下拉刷新拿到的数据
     */
    void refreshListData(ResponseListEntity<T> responseListEntity);

    /**
     * 上拉加载更多拿到的数据
     */
    void addMoreListData(ResponseListEntity<T> responseListEntity);

    /**
     * 条目点击
     */
    void navigateToNewsDetail(int position, T entity);

}
