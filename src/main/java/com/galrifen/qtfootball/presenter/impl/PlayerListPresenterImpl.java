/*
 * Drives the player ranking list. loadListData clears any loading message, shows one unless the
 * load is a swipe refresh, and asks PlayerListInteractorImpl for data. That interactor calls back
 * into this object, which refreshes or extends the QtListView according to the event tag. Errors
 * and exceptions both hide loading and show their message.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.PlayerListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 球员排名列表的presenter，处理下拉刷新/加载更多
 */
public class PlayerListPresenterImpl implements ListPresenter<PlayerRankEntity>,
                                                    BaseMultiLoadedListener<ResponseListEntity<PlayerRankEntity>> {

    private Context mContext = null;
    private QtListView<PlayerRankEntity> mPlayerListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public PlayerListPresenterImpl(Context context, QtListView<PlayerRankEntity> videosListView) {
        mContext = context;
        mPlayerListView = videosListView;
        // this is handed to the interactor as its callback, so all its results come back here.
        mCommonListInteractor = new PlayerListInteractorImpl(this);
    }

    /**
     * EVENT_REFRESH_DATA replaces the list through refreshListData, and EVENT_LOAD_MORE_DATA goes
     * to addMoreListData. For any other tag, loading is hidden and the data is ignored.
     */
    @Override
    public void onSuccess(int event_tag, ResponseListEntity<PlayerRankEntity> data) {
        mPlayerListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA) { // 下拉刷新获取数据
            mPlayerListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) { // 上拉加载更多获取数据
            mPlayerListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String error) {
        mPlayerListView.hideLoading();
        mPlayerListView.showError(error);
    }

    @Override
    public void onException(String exception) {
        mPlayerListView.hideLoading();
        mPlayerListView.showError(exception);
    }

    @Override
    public void loadListData(String request_tag, int event_tag, String category_id, boolean isSwipeRefresh) {
        // Hiding first clears a message from a previous request. category_id is not used, and the
        // interactor always receives null and offset 0.
        mPlayerListView.hideLoading();
        if (!isSwipeRefresh) {
            mPlayerListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, null ,0);

    }

    @Override
    public void onItemClickListener(int position, PlayerRankEntity entity) {
        mPlayerListView.navigateToNewsDetail(position, entity);
    }

}
