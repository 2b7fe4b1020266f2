/*
 * Loads the match score board as a list of match events for a QtListView. loadListData starts a
 * request through a MatchScoreBoardInteractorImpl, which reports back to this presenter. On
 * success the presenter replaces the list or appends to it, depending on the event tag; on failure
 * it hides the indicator and shows the message.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.match.MatchEventBaseEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.MatchScoreBoardInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.view.QtListView;

public class MatchScoreBoardPresenterImpl implements CommonPresenter, BaseMultiLoadedListener<ResponseListEntity<MatchEventBaseEntity>> {
    /**
     * Used only to resolve the loading message string.
     */
    private Context mContext = null;

    private QtListView<MatchEventBaseEntity> mMatchScoreBoardView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchScoreBoardPresenterImpl (Context context, QtListView<MatchEventBaseEntity> teamMatchDataListView) {
        mContext = context;
        this.mMatchScoreBoardView = teamMatchDataListView;
        // Registers this presenter as the interactor's listener, so results arrive in onSuccess
        // and failures in onError or onException.
        mCommonListInteractor = new MatchScoreBoardInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseListEntity<MatchEventBaseEntity> data) {
        mMatchScoreBoardView.hideLoading();
        // Tag EVENT_REFRESH_DATA replaces the list and tag EVENT_LOAD_MORE_DATA appends to it. For
        // other tags the indicator is hidden and the data is discarded.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchScoreBoardView.refreshListData(data);
        else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mMatchScoreBoardView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions take the same path: the indicator is hidden, then the message is
        // shown.
        mMatchScoreBoardView.hideLoading();
        mMatchScoreBoardView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchScoreBoardView.hideLoading();
        mMatchScoreBoardView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String matchId, boolean isSwipeRefresh) {
        // Hides any indicator left from a previous request before the loading choice below is
        // made.
        mMatchScoreBoardView.hideLoading();
        if (!isSwipeRefresh) {
            // A swipe refresh skips this loading message, so after the hide above nothing is
            // shown.
            mMatchScoreBoardView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The interactor is called with 0 as its last argument, so no paging value is sent even
        // for tag EVENT_LOAD_MORE_DATA.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, matchId, 0);
    }
}
