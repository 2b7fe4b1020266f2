/*
 * Loads a list of teams into a plain list view. loadListData opens a loading indicator unless a
 * swipe refresh is in progress, then asks a TeamListInteractorImpl for TeamBaseInfoEntity rows.
 * Because the interactor is built with this presenter as its listener, the results return through
 * onSuccess, onError or onException, and each of these closes the indicator. Clicking a team
 * forwards its position and entity to navigateToNewsDetail.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.TeamBaseInfoEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.TeamListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

public class TeamListPresenterImpl implements ListPresenter<TeamBaseInfoEntity>, BaseMultiLoadedListener<ResponseListEntity<TeamBaseInfoEntity>> {

    private Context mContext = null;
    /**
     * No method null-checks this, so the view given to the constructor must exist.
     */
    private QtListView<TeamBaseInfoEntity> mTeamListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public TeamListPresenterImpl(Context context, QtListView<TeamBaseInfoEntity> matchListView) {
        this.mContext = context;
        this.mTeamListView = matchListView;
        // The interactor keeps this presenter as its listener for every request.
        this.mCommonListInteractor = new TeamListInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseListEntity<TeamBaseInfoEntity> data) {
        // The indicator closes before the tag check, so an unmatched tag only hides it.
        mTeamListView.hideLoading();
        // EVENT_REFRESH_DATA replaces the shown list and EVENT_LOAD_MORE_DATA appends to it.
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mTeamListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mTeamListView.addMoreListData(data);
        }
    }
    @Override
    public void onError(String msg) {
        // Same as onException: hide the indicator, then show the message.
        mTeamListView.hideLoading();
        mTeamListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mTeamListView.hideLoading();
        mTeamListView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String type, boolean isSwipeRefresh) {
        // Closes any indicator left open; with isSwipeRefresh true, no new one is shown.
        mTeamListView.hideLoading();
        if (!isSwipeRefresh) mTeamListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The type argument is not forwarded; null and 0 are always sent, along with the event tag
        // that onSuccess uses to choose between replace and append.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(int position, TeamBaseInfoEntity entity) {
        mTeamListView.navigateToNewsDetail(position, entity);
    }
}
