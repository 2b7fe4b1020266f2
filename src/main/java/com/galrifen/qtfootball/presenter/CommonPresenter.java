package com.galrifen.qtfootball.presenter;

/**
 * List页面的common接口
 */
public interface CommonPresenter {

    /**
     * 加载列表内容
     *
     * @param request_tag
     * @param event_tag
     * @param type 类型
     * @param isSwipeRefresh 是否为下拉刷新
     */
    void loadListData(String request_tag, int event_tag, String type, boolean isSwipeRefresh);

}
