/*
 * Loads match statistics for a MatchDataView and reports the outcome back to it. The view calls
 * loadMatchData, which hands the request to a MatchDataInteractorImpl that was built with this
 * presenter as its listener. The interactor answers through onSuccess, onError or onException, and
 * each of these hides the loading indicator before doing anything else. The type parameter T is
 * not interpreted here; it only links the view's type to the response entity's type.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.interactor.MatchDataInteractor;
import com.galrifen.qtfootball.interactor.impl.match.MatchDataInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.MatchDataPresenter;
import com.galrifen.qtfootball.view.MatchDataView;

/**
 * 赛事数据统计的逻辑处理层
 *
 *
 */

public class MatchDataStatPresenterImpl<T> implements MatchDataPresenter, BaseMultiLoadedListener<ResponseMatchDataStatEntity<T>> {
    /**
     * Used only to resolve the loading message string in loadMatchData.
     */
    private Context mContext;
    private MatchDataView<T> mCommonView;
    private MatchDataInteractor<T> mCommonInteractor;

    public MatchDataStatPresenterImpl(Context context, MatchDataView<T> commonContainerView) {
        mContext = context;
        mCommonView = commonContainerView;
        // Passing this makes the presenter the interactor's listener, so the interactor's results
        // come back to the three callbacks below.
        mCommonInteractor = new MatchDataInteractorImpl<>(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseMatchDataStatEntity<T> data) {
        // The indicator is hidden for every tag, but only tag EVENT_REFRESH_DATA updates the view;
        // data arriving under any other tag is dropped.
        mCommonView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mCommonView.refreshListData(data);
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled the same way: the indicator is hidden and the message
        // is shown in the view.
        mCommonView.hideLoading();
        mCommonView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mCommonView.hideLoading();
        mCommonView.showError(msg);
    }

    @Override
    public void loadMatchData(String requestTag, int event_tag, String matchId, int itemType, boolean isSwipeRefresh) {
        // Any indicator left over from an earlier load is cleared before a new one may be shown.
        mCommonView.hideLoading();
        // A swipe refresh shows no loading message, so for it only the hide above runs.
        if (!isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // event_tag is passed through so that onSuccess can tell which update the result belongs
        // to.
        mCommonInteractor.getMatchData(requestTag, event_tag, matchId, itemType);
    }
}
