/*
 * Presenter for a team's stat list. loadListData may show a loading message, then asks a
 * TeamStatInteractorImpl for the stats of the given stat type and team id. The interactor is built
 * with this presenter as its listener, and its results return as ResponseTeamStatEntity values or
 * error texts. Each callback hides the loading message before the view is refreshed or shown the
 * error. Item clicks forward the position and item to the view.
 */
package com.galrifen.qtfootball.presenter.impl.team;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.bean.team.ResponseTeamStatEntity;
import com.galrifen.qtfootball.interactor.StatListInteractor;
import com.galrifen.qtfootball.interactor.impl.team.TeamStatInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.view.TeamStatListView;

public class TeamStatPresenterImpl implements StatListPresenter<StatItemBase>, BaseMultiLoadedListener<ResponseTeamStatEntity<StatItemBase>> {
    private Context mContext = null;
    /**
     * Uses the team variant of the stat list view, whose refresh accepts ResponseTeamStatEntity.
     */
    private TeamStatListView<StatItemBase> mCommonView = null;
    private StatListInteractor<StatItemBase> mCommonInteractor = null;

    public TeamStatPresenterImpl(Context context, TeamStatListView<StatItemBase> commonContainerView) {
        // this is given as the listener, so interactor results reach onSuccess, onError and
        // onException.
        mContext = context; mCommonView = commonContainerView; mCommonInteractor = new TeamStatInteractorImpl(this);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, int statType, String teamId, boolean isSwipeRefresh) {
        // Hiding before the optional showLoading means at most one loading message is visible from
        // this presenter.
        mCommonView.hideLoading();
        if (! isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // The team id takes the place that the player presenters use for a player id.
        mCommonInteractor.getStatListData(requestTag, event_tag, statType, teamId);
    }

    @Override
    public void onItemClickListener(int position, StatItemBase itemData) { mCommonView.navigateToNewsDetail(position, itemData); }

    @Override
    public void onError(String msg) {
        mCommonView.hideLoading();
        mCommonView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mCommonView.hideLoading();
        // Handled the same way as onError.
        mCommonView.showError(msg);
    }

    @Override
    public void onSuccess(int event_tag, ResponseTeamStatEntity<StatItemBase> data) {
        mCommonView.hideLoading();
        // Only tag EVENT_REFRESH_DATA refreshes the list. Other tags only clear the loading
        // message.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mCommonView.refreshListData(data);
        }
    }
}
