/*
 * Loads one team's match data record into a TeamMatchDataView. It implements the list presenter
 * interface, but its listener type is a single ResponseEntity, not a list response. loadListData
 * may open a loading indicator and then asks a TeamMatchDataInteractorImpl, which holds this
 * presenter as its listener, so results return through onSuccess, onError or onException. There is
 * no append path. Item clicks go to the view's navigateToPerDataDetail.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.LiveMatchProsperDataEntity;
import com.galrifen.qtfootball.bean.ResponseEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.TeamMatchDataInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.TeamMatchDataView;

public class TeamMatchDataPresenterImpl implements ListPresenter<LiveMatchProsperDataEntity>, BaseMultiLoadedListener<ResponseEntity<LiveMatchProsperDataEntity>> {

    private Context mContext = null;
    /**
     * Every method uses this without a null check, so the constructor needs a real view.
     */
    private TeamMatchDataView<LiveMatchProsperDataEntity> mMatchesListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public TeamMatchDataPresenterImpl(Context context, TeamMatchDataView<LiveMatchProsperDataEntity> matchProsperDataView) {
        this.mContext = context;
        this.mMatchesListView = matchProsperDataView;
        // Passing this routes the interactor's callbacks back to this presenter.
        this.mCommonListInteractor = new TeamMatchDataInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseEntity<LiveMatchProsperDataEntity> liveMatchProsperDataEntityResponseEntity) {
        // The indicator closes for every tag, though only EVENT_REFRESH_DATA passes data to the
        // view.
        mMatchesListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            // The whole response wrapper goes to the view unchanged; the presenter does not unwrap
            // it.
            mMatchesListView.refreshTeamMathcDataListData(liveMatchProsperDataEntityResponseEntity);
        }
    }

    @Override
    public void onError(String msg) {
        // The same steps as onException: close the indicator, then show the message.
        mMatchesListView.hideLoading();
        mMatchesListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchesListView.hideLoading();
        mMatchesListView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String type, boolean isSwipeRefresh) {
        // Closes any indicator still showing from before; on a swipe refresh, none is reopened.
        mMatchesListView.hideLoading();
        if (!isSwipeRefresh) mMatchesListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The type argument is dropped; the request always sends null and 0, plus the event tag
        // that onSuccess compares against EVENT_REFRESH_DATA.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(int position, LiveMatchProsperDataEntity entity) {
        mMatchesListView.navigateToPerDataDetail(position, entity);
    }
}
