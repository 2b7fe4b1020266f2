/*
 * Drives match lists with four ways to load: a default list, a page by category and offset, a
 * round, and a team. Each loader clears any loading message, shows one unless the load is a swipe
 * refresh, and calls MatchesListInteractorImpl. The interactor reports back to this object.
 * onSuccess refreshes or extends the QtListView according to the event tag, and errors and
 * exceptions show their message after hiding loading.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.MatchListInteractor;
import com.galrifen.qtfootball.interactor.impl.MatchesListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.MatchesListPresenter;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 比赛列表的presenter，处理下拉刷新/加载更多
 */
public class MatchesListPresenterImpl implements MatchesListPresenter,
                                                    BaseMultiLoadedListener<ResponseListEntity<MatchEntity>> {

    private Context mContext = null;
    private QtListView<MatchEntity> mMatchesListView = null;
    private MatchListInteractor mCommonListInteractor = null;

    public MatchesListPresenterImpl(Context context, QtListView<MatchEntity> videosListView) {
        mContext = context;
        mMatchesListView = videosListView;
        // this becomes the interactor's callback, so every loader below ends in onSuccess, onError
        // or onException.
        mCommonListInteractor = new MatchesListInteractorImpl(this);
    }

    /**
     * Only EVENT_REFRESH_DATA and EVENT_LOAD_MORE_DATA reach the view. Other tags just hide
     * loading and the data is dropped.
     */
    @Override
    public void onSuccess(int event_tag, ResponseListEntity<MatchEntity> data) {
        mMatchesListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA) { // 下拉刷新获取数据
            mMatchesListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) { // 上拉加载更多获取数据
            mMatchesListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String error) {
        mMatchesListView.hideLoading();
        mMatchesListView.showError(error);
    }

    @Override
    public void onException(String exception) {
        mMatchesListView.hideLoading();
        mMatchesListView.showError(exception);
    }

    /**
     * category_id is ignored: the interactor gets null and offset 0.
     */
    @Override
    public void loadListData(String request_tag, int event_tag, String category_id, boolean isSwipeRefresh) {
        mMatchesListView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchesListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, null ,0);
    }

    /**
     * Only this loader forwards a category and offset. For example, ("tag", EVENT_LOAD_MORE_DATA,
     * "5", 20, true) shows no loading message and requests category "5" from offset 20. If the
     * result comes back with that tag, it goes to addMoreListData.
     */
    @Override
    public void loadListDatabyPage(String request_tag, int event_tag, String category_id, int offset, boolean isSwipeRefresh) {
        mMatchesListView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchesListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, category_id, offset);
    }

    /**
     * The turn is passed through with a fixed trailing argument of 0.
     */
    @Override
    public void loadListDatabyTurn(String request_tag, int event_tag, int turn, boolean isSwipeRefresh) {
        mMatchesListView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchesListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getMatchListDataByTurn(request_tag, event_tag, turn, 0);
    }

    /**
     * teamId sits between two fixed zero arguments in the interactor call, and those zeros are not
     * taken from the caller.
     */
    @Override
    public void loadListDataByTeam(String request_tag, int event_tag, String teamId, boolean isSwipeRefresh) {
        mMatchesListView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchesListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getMatchListDataByTeam(request_tag, event_tag, 0, teamId, 0);
    }

    @Override
    public void onItemClickListener(int position, MatchEntity entity) {
        mMatchesListView.navigateToNewsDetail(position, entity);
    }

}
