/*
 * Generic presenter for a team's per-stat data within a match, with T the item type shared by the
 * view and the interactor. loadPerStatData optionally shows a loading message, then forwards its
 * arguments to a TeamInMatchPerStatInteractorImpl. The constructor makes this presenter that
 * interactor's listener, so results come back through onSuccess, onError or onException. Each
 * callback hides the loading message before updating the view.
 */
package com.galrifen.qtfootball.presenter.impl.team;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.interactor.PerStatInteractor;
import com.galrifen.qtfootball.interactor.impl.team.TeamInMatchPerStatInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.PerStatPresenter;
import com.galrifen.qtfootball.view.PerStatView;

public class TeamInMatchPerStatPresenterImpl<T> implements PerStatPresenter, BaseMultiLoadedListener<ResponsePerStatEntity<T>> {
    private Context mContext = null;
    private PerStatView<T> mCommonView = null;
    private PerStatInteractor<T> mCommonInteractor = null;

    public TeamInMatchPerStatPresenterImpl(Context context, PerStatView<T> commonContainerView) {
        // The same T is given to the interactor, and this becomes its listener, so results arrive
        // typed as ResponsePerStatEntity<T>.
        mContext = context; mCommonView = commonContainerView; mCommonInteractor = new TeamInMatchPerStatInteractorImpl<T>(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponsePerStatEntity<T> data) {
        mCommonView.hideLoading();
        // Any tag other than EVENT_REFRESH_DATA is dropped once the loading message is hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA) { mCommonView.refreshListData(data); }
    }

    @Override
    public void onError(String msg) { mCommonView.hideLoading(); mCommonView.showError(msg); }

    @Override
    public void onException(String msg) { mCommonView.hideLoading(); mCommonView.showError(msg); }

    @Override
    public void loadPerStatData(String requestTag, int event_tag, int statMatch, String id, int itemType, boolean isSwipeRefresh) {
        // Clears a leftover loading message. A swipe refresh then runs without one from this
        // presenter.
        mCommonView.hideLoading();
        if (! isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // statMatch, id and itemType are not checked here, only passed through.
        mCommonInteractor.getStatListData(requestTag, event_tag, statMatch, id, itemType);
    }
}
