/*
 * Fetches team station data, as a MatchStationResponse, for a CommonView. loadListData shows a
 * loading message unless the request is a swipe refresh, then calls a TeamStationInteractorImpl.
 * That interactor reports to this presenter, which hides the indicator on every outcome and then
 * either refreshes the view or shows the error.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.matchdata.MatchStationResponse;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.TeamStationInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.view.CommonView;

public class MatchTeamStationPresenterImpl implements CommonPresenter, BaseMultiLoadedListener<MatchStationResponse> {
    /**
     * Used only to turn the loading string resource into text.
     */
    private Context mContext = null;

    private CommonView<MatchStationResponse> mMatchSquadView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchTeamStationPresenterImpl (Context context, CommonView<MatchStationResponse> teamMatchDataListView) {
        mContext = context;
        this.mMatchSquadView = teamMatchDataListView;
        // Passing this links the interactor's callbacks to this presenter for as long as the
        // presenter exists.
        mCommonListInteractor = new TeamStationInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, MatchStationResponse data) {
        mMatchSquadView.hideLoading();
        // The indicator is hidden for every tag, but only tag EVENT_REFRESH_DATA reaches the view.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchSquadView.refreshListData(data);
    }

    @Override
    public void onError(String msg) {
        // Failures and exceptions are shown the same way: the indicator is hidden first, then the
        // message appears.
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
        // Clears any indicator before the branch below optionally shows a new one.
        mMatchSquadView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchSquadView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // teamId goes in the id position and the fourth argument is always 0.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, teamId, 0);
    }
}
