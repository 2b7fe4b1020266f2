/*
 * Loads squad data for a CommonView. loadListData forwards teamId to a TeamSquadInteractorImpl,
 * which calls this presenter back when the request finishes. Every callback hides the indicator
 * first; a successful refresh then updates the view, and a failure shows its message.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.MatchSquadEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.TeamSquadInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.view.CommonView;

/**
 * 赛事阵容
 *
 *
 */

public class MatchSquadPresenterImpl implements CommonPresenter, BaseMultiLoadedListener<MatchSquadEntity> {
    /**
     * Used only to resolve the loading message string.
     */
    private Context mContext = null;

    private CommonView<MatchSquadEntity> mMatchSquadView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchSquadPresenterImpl(Context context, CommonView<MatchSquadEntity> teamMatchDataListView) {
        mContext = context;
        this.mMatchSquadView = teamMatchDataListView;
        // The interactor is constructed with this presenter as its listener, which is the only way
        // its results reach the view.
        mCommonListInteractor = new TeamSquadInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, MatchSquadEntity data) {
        mMatchSquadView.hideLoading();
        // Only tag EVENT_REFRESH_DATA updates the view. Other tags just hide the indicator and
        // discard the data.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchSquadView.refreshListData(data);
    }

    @Override
    public void onError(String msg) {
        // onError and onException are identical: they hide the indicator and then show the
        // message.
        mMatchSquadView.hideLoading();
        mMatchSquadView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchSquadView.hideLoading();
        mMatchSquadView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String teamId, boolean isSwipeRefresh) {
        // Clears any visible indicator so that a swipe refresh, which shows none, leaves nothing
        // on screen.
        mMatchSquadView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchSquadView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // teamId is passed in the id position and the fourth argument is fixed at 0.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, teamId, 0);
    }
}
