/*
 * Fetches a match's live data for a CommonView and hands back the result. loadListData optionally
 * shows a loading message and then asks a TeamMatchLiveDataInteractorImpl for the data. That
 * interactor calls back into this presenter, which hides the indicator on every outcome and then
 * either refreshes the view or shows an error.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.MatchLiveDataEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.TeamMatchLiveDataInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.view.CommonView;

/**
 * 赛事直播的数据相关获取，更新
 *
 *
 */

public class MatchLiveDataPresenterImpl implements CommonPresenter, BaseMultiLoadedListener<MatchLiveDataEntity> {
    /**
     * Used only to turn the loading string resource into text.
     */
    private Context mContext = null;

    private CommonView<MatchLiveDataEntity> mMatchLiveDataView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchLiveDataPresenterImpl (Context context, CommonView<MatchLiveDataEntity> teamMatchDataListView) {
        mContext = context;
        this.mMatchLiveDataView = teamMatchDataListView;
        // The interactor is given this presenter as its listener, which is how its results reach
        // onSuccess, onError and onException.
        mCommonListInteractor = new TeamMatchLiveDataInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, MatchLiveDataEntity data) {
        mMatchLiveDataView.hideLoading();
        // Only tag EVENT_REFRESH_DATA reaches the view. For other tags the indicator is hidden and
        // the data is discarded.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchLiveDataView.refreshListData(data);
    }

    @Override
    public void onError(String msg) {
        // onError and onException behave identically: they hide the indicator and then show the
        // message.
        mMatchLiveDataView.hideLoading();
        mMatchLiveDataView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchLiveDataView.hideLoading();
        mMatchLiveDataView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String matchId, boolean isSwipeRefresh) {
        // Hides any indicator that is already showing, so a swipe refresh leaves none on screen.
        mMatchLiveDataView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchLiveDataView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The fourth argument is always 0, so the request is identified by matchId and the two
        // tags alone.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, matchId, 0);
    }
}
