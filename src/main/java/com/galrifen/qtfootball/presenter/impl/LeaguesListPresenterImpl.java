/*
 * Drives the league ranking list. loadListData clears any loading message, shows one unless the
 * load is a swipe refresh, and asks LeaguesListInteractorImpl for data. The interactor calls back
 * into this object, and onSuccess sends the result to the QtListView as a refresh or an addition
 * depending on its event tag. Errors and exceptions both hide loading and display the message.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.LeaguesListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 联赛排名列表的presenter，处理下拉刷新/加载更多
 */
public class LeaguesListPresenterImpl implements ListPresenter<LeaguesRankEntity>,
                                                    BaseMultiLoadedListener<ResponseListEntity<LeaguesRankEntity>> {

    private Context mContext = null;
    private QtListView<LeaguesRankEntity> mLeaguesListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public LeaguesListPresenterImpl(Context context, QtListView<LeaguesRankEntity> videosListView) {
        mContext = context;
        mLeaguesListView = videosListView;
        // this is handed to the interactor as its callback, so its results and failures come back
        // through this presenter.
        mCommonListInteractor = new LeaguesListInteractorImpl(this);
    }

    /**
     * A result tagged EVENT_REFRESH_DATA goes to refreshListData and one tagged
     * EVENT_LOAD_MORE_DATA goes to addMoreListData. Any other tag only hides loading.
     */
    @Override
    public void onSuccess(int event_tag, ResponseListEntity<LeaguesRankEntity> data) {
        mLeaguesListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA) { // 下拉刷新获取数据
            mLeaguesListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) { // 上拉加载更多获取数据
            mLeaguesListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String error) {
        mLeaguesListView.hideLoading();
        mLeaguesListView.showError(error);
    }

    @Override
    public void onException(String exception) {
        mLeaguesListView.hideLoading();
        mLeaguesListView.showError(exception);
    }

    @Override
    public void loadListData(String request_tag, int event_tag, String category_id, boolean isSwipeRefresh) {
        // Clearing first means a message left by an earlier request never stays up. category_id is
        // dropped, and the interactor always gets null with offset 0.
        mLeaguesListView.hideLoading();
        if (!isSwipeRefresh) {
            mLeaguesListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, null ,0);
    }

    @Override
    public void onItemClickListener(int position, LeaguesRankEntity entity) {
        mLeaguesListView.navigateToNewsDetail(position, entity);
    }

}
