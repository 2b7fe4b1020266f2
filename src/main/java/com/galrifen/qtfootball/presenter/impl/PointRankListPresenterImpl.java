/*
 * Loads the point ranking into a plain list view. loadListData opens a loading indicator unless
 * the call is a swipe refresh, then starts a request on a PointRankListInteractorImpl. That
 * interactor was given this presenter as its listener, so the reply arrives at onSuccess, onError
 * or onException, and each of these first closes the indicator. A clicked row is sent to
 * navigateToNewsDetail by position and entity, with no key.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PointRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.PointRankListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

public class PointRankListPresenterImpl implements ListPresenter<PointRankEntity>, BaseMultiLoadedListener<ResponseListEntity<PointRankEntity>> {

    private Context mContext = null;
    /**
     * Used by every method without a null check, so the constructor's view argument must not be
     * null.
     */
    private QtListView<PointRankEntity> mPointRankListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public PointRankListPresenterImpl(Context context, QtListView<PointRankEntity> pointRankListView) {
        this.mContext = context;
        this.mPointRankListView = pointRankListView;
        // Passing this makes the presenter the target for the interactor's callbacks.
        this.mCommonListInteractor = new PointRankListInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseListEntity<PointRankEntity> data) {
        // The indicator is closed before the tag check, so a tag other than EVENT_REFRESH_DATA or
        // EVENT_LOAD_MORE_DATA only hides it.
        mPointRankListView.hideLoading();
        // EVENT_REFRESH_DATA replaces the shown list and EVENT_LOAD_MORE_DATA appends to it.
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mPointRankListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mPointRankListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Identical to onException: close the indicator, then show the message as received.
        mPointRankListView.hideLoading();
        mPointRankListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mPointRankListView.hideLoading();
        mPointRankListView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String type, boolean isSwipeRefresh) {
        // Closes any indicator still open from an earlier load; a swipe refresh skips reopening
        // it.
        mPointRankListView.hideLoading();
        if (!isSwipeRefresh) mPointRankListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The type argument is not passed on; the request always carries null and 0, plus the
        // event tag that onSuccess later uses to choose replace or append.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(int position, PointRankEntity entity) {
        // Unlike the keyed rank presenters, navigation here passes only position and entity.
        mPointRankListView.navigateToNewsDetail(position, entity);
    }
}
