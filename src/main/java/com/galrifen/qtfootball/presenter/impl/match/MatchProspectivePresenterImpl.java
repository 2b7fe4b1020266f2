/*
 * Fetches match recommendation data for a CommonView. loadListData shows a loading message unless
 * the request is a swipe refresh, then calls a TeamProspectiveInteractorImpl. That interactor
 * reports back to this presenter, which hides the indicator and then either refreshes the view or
 * shows the error text.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.MatchProspectiveHashEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.TeamProspectiveInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.view.CommonView;

/**
 * 赛事推荐
 *
 *
 */

public class MatchProspectivePresenterImpl implements CommonPresenter, BaseMultiLoadedListener<MatchProspectiveHashEntity> {
    /**
     * Used only to look up the loading message text.
     */
    private Context mContext = null;

    private CommonView<MatchProspectiveHashEntity> mMatchSquadView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchProspectivePresenterImpl (Context context, CommonView<MatchProspectiveHashEntity> teamMatchDataListView) {
        mContext = context;
        this.mMatchSquadView = teamMatchDataListView;
        // The interactor keeps this presenter as its listener, and all three result callbacks here
        // depend on that link.
        mCommonListInteractor = new TeamProspectiveInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, MatchProspectiveHashEntity data) {
        mMatchSquadView.hideLoading();
        // The indicator is hidden on every success, but only tag EVENT_REFRESH_DATA hands the data
        // to the view. Any other tag is ignored.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchSquadView.refreshListData(data);
    }

    @Override
    public void onError(String msg) {
        // Both failure callbacks hide the indicator and then show the message without any further
        // handling.
        mMatchSquadView.hideLoading();
        mMatchSquadView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchSquadView.hideLoading();
        mMatchSquadView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String matchId, boolean isSwipeRefresh) {
        // Clears any visible indicator; the branch below decides whether a new one appears.
        mMatchSquadView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchSquadView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // Sends 0 as the fourth argument, so only matchId and the tags distinguish one request
        // from another.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, matchId, 0);

    }
}
